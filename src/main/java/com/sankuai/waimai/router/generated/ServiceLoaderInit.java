/*
 * Gathers the generated service registrations: ServiceLoader calls init() once before its first
 * lookup, and init() runs init() of every ServiceInit_* class. The classes are named rather than
 * referenced, so the registrations of a module that is not in the build are skipped.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.core.Debugger;

/**
 * Holds no state; the list is fixed at build time, and calling init() again repeats every
 * registration.
 */
public class ServiceLoaderInit {

    /**
     * Plain strings, not class literals, so a module left out of the build leaves only a string
     * behind and this still compiles; a renamed ServiceInit class must be renamed here too, or it
     * is reported missing. Entries run in array order.
     */
    private static final String[] SERVICE_INITS = {
            "com.sankuai.waimai.router.generated.service.ServiceInit_22111ae123a52aa10f5c3ad2dd3a6bd1",
            "com.sankuai.waimai.router.generated.service.ServiceInit_235e244bd74b2ee6d74121aff8293398",
            "com.sankuai.waimai.router.generated.service.ServiceInit_25a6190da9d27b40f717cbe1b2af6bf",
            "com.sankuai.waimai.router.generated.service.ServiceInit_2996f2f32a10b2472bda889ead5b0634",
            "com.sankuai.waimai.router.generated.service.ServiceInit_313fef112ae5deae05dd4b06b387961f",
            "com.sankuai.waimai.router.generated.service.ServiceInit_4625093ec9c2659140dd047e5aae64de",
            "com.sankuai.waimai.router.generated.service.ServiceInit_4cc080c560bece3fc41ca107369a4e7",
            "com.sankuai.waimai.router.generated.service.ServiceInit_584ac86a3acf929c688488b262e1742b",
            "com.sankuai.waimai.router.generated.service.ServiceInit_662919fc42b52fa203ae72402883abb3",
            "com.sankuai.waimai.router.generated.service.ServiceInit_7e0e18ed04438a48faaca1ccc049c147",
            "com.sankuai.waimai.router.generated.service.ServiceInit_803fcb54d8ac582a9d273a2d6c25ebca",
            "com.sankuai.waimai.router.generated.service.ServiceInit_83f3d773edb461f7b7e8eb12b64d514d",
            "com.sankuai.waimai.router.generated.service.ServiceInit_87e57481c2e9232452aa352ed9cdb157",
            "com.sankuai.waimai.router.generated.service.ServiceInit_88852b15eab687ef3af99fbace05f467",
            "com.sankuai.waimai.router.generated.service.ServiceInit_941adecf7e4d7f62e28bd0f59e6d8dd2",
            "com.sankuai.waimai.router.generated.service.ServiceInit_94ccb16ec26fc0bfcfb0938e70527f2e",
            "com.sankuai.waimai.router.generated.service.ServiceInit_cbd4c3a27566560a7e96f1ffb1cada74",
            "com.sankuai.waimai.router.generated.service.ServiceInit_d59932031e6c14d9b164b5268940c9a5",
            "com.sankuai.waimai.router.generated.service.ServiceInit_e254c792b7f3090e187abb4702e56f34",
            "com.sankuai.waimai.router.generated.service.ServiceInit_e4f7f8b881d0f1c18ec3d078059604a5",
            "com.sankuai.waimai.router.generated.service.ServiceInit_ed145da0633dc8a64754950657c7cadd",
            "com.sankuai.waimai.router.generated.service.ServiceInit_f26b1f0829b32612a5c78dbdbc5a39fb",
            "com.sankuai.waimai.router.generated.service.ServiceInit_f3e50504a2bcc165af813fdda36ea661",
            "com.sankuai.waimai.router.generated.service.ServiceInit_ff28a1611a19714f525a1fba0175f76d",
            "com.sankuai.waimai.router.generated.service.ServiceInit_f72c3e885ccefe73d512c64e8f4317a4",
            "com.sankuai.waimai.router.generated.service.ServiceInit_0c8b1f0e5a6d4c3b9a7e2f1d6c5b4a39",
    };

    /**
     * Each name is loaded with Class.forName, which also runs the class's static initializer, and
     * its public static no-argument init is invoked with a null receiver.
     */
    public static void init() {
        for (String name : SERVICE_INITS) {
            try {
                Class.forName(name).getMethod("init").invoke(null);
            } catch (ClassNotFoundException e) {
                // A missing class is only a warning, and the loop moves on to the next name.
                Debugger.w("%s is not in the build; its services are not registered", name);
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure, such as no public init() or an exception thrown
                // inside init() (wrapped as InvocationTargetException), is logged as an error and
                // the remaining names still run. Errors, such as a failing static initializer, are
                // not caught and end the loop.
                Debugger.e(e);
            }
        }
    }
}
