/*
 * A URI handler that keeps regex-matched sub-handlers and loads them lazily. The first request
 * passed to c runs lazyInit, whose doInit loads every annotation-registered IRegexAnnotationInit
 * through e_2.b. Those then register entries through registerRegex. Each entry is built by
 * compiling the regex, wrapping the target through g_2.b, and wrapping the result in a
 * RegexWrapperHandler that carries the priority. The entry is added with f.
 */
package app.router;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.utils.LazyInitHelper;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import com.sankuai.waimai.router.components.RouterComponents;
import com.sankuai.waimai.router.components.UriTargetTools;
import com.sankuai.waimai.router.core.ChainedHandler;
import com.sankuai.waimai.router.core.UriRequest;

public class RegexAnnotationHandler extends ChainedHandler {

  /**
   * doInit is where annotation loading happens, so annotation registrations only arrive through
   * this helper.
   */
  public final LazyInitHelper lazyInit = new LazyInitHelper("RegexAnnotationHandler") {
    @Override
    public void doInit() {
      loadAnnotations();
    }
  };

  @Override
  public void handle(@NonNull UriRequest request, @NonNull UriCallback callback) {
    // Goes through the helper before delegating, so the annotation-registered handlers are in
    // place before the request is routed.
    lazyInit.ensureInit();
    super.handle(request, callback);
  }

  /**
   * Returns null for a null regex and for invalid syntax; the syntax error is only logged through
   * Debugger.e.
   */
  public final Pattern compilePattern(String regex) {
    Pattern pattern = null;
    if (regex != null) {
      try {
        pattern = Pattern.compile(regex);
      } catch (PatternSyntaxException e) {
        Debugger.e(e);
      }
    }
    return pattern;
  }

  /**
   * 通过正则表达式注册一个处理器，正则无效或目标无法解析时忽略。
   *
   * @param regex        处理器支持的正则表达式
   * @param childHandler 处理器目标
   * @param exported     是否对外暴露
   * @param priority     优先级
   * @param interceptors 拦截器
   */
  public void registerRegex(String regex, Object childHandler, boolean exported, int priority,
      UriInterceptor... interceptors) {
    Pattern pattern = compilePattern(regex);
    if (pattern != null) {
      // A null result from g_2.b means the target could not be turned into a handler, and nothing
      // is registered.
      UriHandler wrappedHandler = UriTargetTools.parse(childHandler, exported, interceptors);
      if (wrappedHandler != null) {
        UriHandler regexHandler = new RegexWrapperHandler(pattern, priority, wrappedHandler);
        addChildHandler(regexHandler, priority);
      }
    }
  }

  /**
   * 加载所有通过注解注册的正则处理器
   */
  public void loadAnnotations() {
    RouterComponents.loadAnnotation(this, IRegexAnnotationInit.class);
  }

  public void initLazy() {
    lazyInit.lazyInit();
  }

  @Override
  public String toString() {
    return "RegexAnnotationHandler";
  }
}
