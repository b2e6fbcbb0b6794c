/*
 * Maps integer function codes to the licence names that prefix the keys in the licence properties
 * asset. LicenceUtils looks each code up here before verifying.
 */
package com.mpaas.control.api;

import java.util.HashMap;
import java.util.Map;

public class Constant {

    // function code -> licence name in mpaas_licence.properties
    public static Map<Integer, String> licenceTypes;

    static {
        // Several codes share a name: 5 and 6 map to DriverLicense, 7 and 8 to DrivingLicense, and
        // 1 and 10 through 15 to OCR. Putting 13 after 14 has no effect, because a HashMap keeps
        // no order.
        licenceTypes = new HashMap<>();
        licenceTypes.put(0, "SafeKeyboard");
        licenceTypes.put(1, "OCR");
        licenceTypes.put(2, "CarLicense");
        licenceTypes.put(3, "PassPort");
        licenceTypes.put(4, "VinCode");
        licenceTypes.put(5, "DriverLicense");
        licenceTypes.put(6, "DriverLicense");
        licenceTypes.put(7, "DrivingLicense");
        licenceTypes.put(8, "DrivingLicense");
        licenceTypes.put(9, "GasMeter");
        licenceTypes.put(10, "OCR");
        licenceTypes.put(11, "OCR");
        licenceTypes.put(12, "OCR");
        licenceTypes.put(14, "OCR");
        licenceTypes.put(13, "OCR");
        licenceTypes.put(15, "OCR");
        licenceTypes.put(16, "gm_ssl");
        licenceTypes.put(17, "THIRD_SSL");
        licenceTypes.put(18, "AOPControl");
        licenceTypes.put(19, "HarmonySupport");
        licenceTypes.put(20, "SecurityStorage");
        // A code not put here, such as 22 or a negative value, gets null from the map.
        licenceTypes.put(21, "BusinessLicense");
    }

}
