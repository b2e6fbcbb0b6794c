package cool.dingstock.box

/** The box and bp tests share the post tests' helpers (server stand-in, sign-in, router, waits, texts). */
typealias BoxTestSupport = cool.dingstock.post.PostTestSupport
