package cool.dingstock.appbase.delegate;

/**
 * The screen that shows a DCWebView: the web view's clients report to it, e.g. the page title for
 * its title bar.
 */
public interface DCWebViewControllerDelegate {

    void setTitleBarTitle(String title);
}
