// Stand-in for the NewbieGuide library (com.app.hubert.guide): entry point that starts a guide
// (a dimmed overlay with highlighted holes and hint layouts) over an activity.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    /** Name of the preferences file in which each label's show count is kept. */
    public static final String PREF_NAME = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
