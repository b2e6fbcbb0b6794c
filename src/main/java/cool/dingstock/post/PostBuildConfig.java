/*
 * Fixed release-build constants for the post module: debugging off, its application id and build
 * type.
 */
package cool.dingstock.post;

public final class PostBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cool.dingstock.post";
  public static final String BUILD_TYPE = "release";
}
