/*
 * Hands a handler to an IRegexAnnotationInit, narrowing it to RegexAnnotationHandler first.
 */
package app.router;

import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;

public final class RegexAnnotationBinder {

  public static void bindHandler(IRegexAnnotationInit init, UriHandler handler) {
    // The cast throws ClassCastException for any other UriHandler type.
    init.init((RegexAnnotationHandler) handler);
  }

}
