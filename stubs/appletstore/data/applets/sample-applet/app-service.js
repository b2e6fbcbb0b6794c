// The applet's service: registers its one page.
Page({ data: { title: "示例小程序首页" } });
