package cool.dingstock.find

/**
 * The find-search-shoes tests share the post tests' helpers as they are: the JVM's one server stand-in
 * (reset to its seed data and made the app's server again before each test, since the app builds a new
 * API object for each screen), signing in as the seed account, opening a screen through the app's
 * router (as a tapped link does), waiting for network replies and reading what a screen shows.
 */
typealias FindTestSupport = cool.dingstock.post.PostTestSupport
