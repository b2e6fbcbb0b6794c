// Stand-in for the MobSDK (share) SDK: the user's answer to the privacy policy, which the SDK must
// have before it works. Kept here; the share service itself is not part of this build.
package com.mob;

public class MobSDK {

    private static Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

}
