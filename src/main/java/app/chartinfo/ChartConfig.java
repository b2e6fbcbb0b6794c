/*
 * Build constants for a release, non-debug build of the charting library: package name, empty
 * flavor, version code and version name.
 */
package app.chartinfo;

public final class ChartConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final String PACKAGE_NAME = "com.github.mikephil.charting";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.1.0";
}
