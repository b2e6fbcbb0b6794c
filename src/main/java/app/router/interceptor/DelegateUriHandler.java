/*
 * A handler that hands every request it takes on to the handler it wraps; subclasses decide which
 * requests it takes by overriding shouldHandle.
 */
package app.router.interceptor;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;

public class DelegateUriHandler extends UriHandler {
  private final UriHandler delegate;

  public DelegateUriHandler(@NonNull UriHandler delegate) {
    this.delegate = delegate;
  }

  @Override
  protected boolean shouldHandle(@NonNull UriRequest request) {
    return true;
  }

  @Override
  protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
    delegate.handle(request, callback);
  }
}
