/*
 * A handler that passes requests to a wrapped UriHandler only when the request's URI string fully
 * matches a regex. It also records the priority it was registered with.
 */
package app.router;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriHandler;

import java.util.regex.Pattern;

import app.router.interceptor.DelegateUriHandler;

import com.sankuai.waimai.router.core.UriRequest;

public class RegexWrapperHandler extends DelegateUriHandler {
  public final Pattern pattern;
  public final int priority;

  public RegexWrapperHandler(@NonNull Pattern pattern, int priority,
      @NonNull UriHandler delegatedHandler) {
    super(delegatedHandler);
    this.pattern = pattern;
    this.priority = priority;
  }

  public int getPriority() {
    return priority;
  }

  @Override
  public boolean shouldHandle(@NonNull UriRequest request) {
    // Uses matches(), so the whole URI must match: "a/.*" accepts "a/b" but not "x/a/b".
    return pattern.matcher(request.getUri().toString()).matches();
  }

  @Override
  public String toString() {
    return "RegexWrapperHandler(" + pattern + ")";
  }

}
