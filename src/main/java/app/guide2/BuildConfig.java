package app.guide2;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String appId = "com.app.hubert.guide";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 22;
  public static final String versionName = "2.2.0";
}
