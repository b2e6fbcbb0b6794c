/*
 * Fixed build metadata for the push module: debug flag off, release build type, application id and
 * version name.
 */
package buildinfo;

public final class PushBuildInfo {

    public static final boolean IS_DEBUG     = false ;
    public static final String APP_ID        = "com.pushsdk" ;
    public static final String BUILD_TYPE    = "release" ;
    public static final String VERSION_NAME  = "1.4.3.5.20231219_1043" ;

}
