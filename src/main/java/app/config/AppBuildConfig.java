/*
 * Fixed build constants: application id, release build type, debugging disabled.
 */
package app.config;

public final class AppBuildConfig {
  public static final String APPLICATION_ID = "cool.dingstock.find";

  public static final String BUILD_TYPE = "release";

  public static final boolean IS_DEBUG = false;
}
