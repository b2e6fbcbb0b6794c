/*
 * Build constants for a release, non-debug build of the indicator library.
 */
package app.indicator;

public final class IndicatorBuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.zhpan.indicator";
}
