// Stand-in for the router SDK's IRegexAnnotationInit (com.sankuai.waimai.router), written from the
// app's callers: a class that registers regex routes on a regex handler. The app's own regex
// handler (app.router.RegexAnnotationHandler) is a ChainedHandler, so that is the type taken here.
// Nothing in the app implements this interface yet.
package com.sankuai.waimai.router.regex;

import com.sankuai.waimai.router.components.AnnotationInit;
import com.sankuai.waimai.router.core.ChainedHandler;

public interface IRegexAnnotationInit extends AnnotationInit<ChainedHandler> {
}
