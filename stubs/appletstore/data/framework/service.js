// The framework's service script (no JavaScript engine runs it under Robolectric; the applet tests
// make its calls through the same bridge, FinChatJSCore). Once the applet's scripts ran it reports
// ready with the applet's config, and it routes the pages the native side launches.
window.__fcjs_framework = { version: "1.0.0" };
window.ServiceJSBridge = {
  subscribeHandler: function (event, params) {
    if (event === "appLaunch" || event === "reLaunch") FinChatJSCore.invokeHandler(event, JSON.stringify(params), 0);
  },
  invokeCallbackHandler: function () {}
};
FinChatJSCore.publishHandler("custom_event_serviceReady", JSON.stringify(window.__appConfig), "[]");
