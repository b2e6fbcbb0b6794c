package cool.dingstock.lib_base.stroage;

import app.storage.FileTextUtil;

/**
 * Reads bundled JSON configuration files by name: a copy saved in the app's private files wins,
 * otherwise the file under assets is read. A missing file gives "".
 */
public class ConfigFileHelper {

    public static String readConfig(String fileName) {
        return FileTextUtil.readText(fileName);
    }

    public static String readFile(String fileName) {
        return FileTextUtil.readText(fileName);
    }
}
