/*
 * Checks how a wake-up activity built on OpenInstallAppCompatActivity treats intents: a view link
 * that opens it is handed, as AppData, to its override of a, an intent carrying the extra
 * openinstall_intent set to true is not, and intents it starts itself get that extra. Each test
 * builds the activity with Robolectric and reads the outcome from the wakeUp field or from the
 * shadow's next started activity.
 */
package com.fm.openinstall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fm.openinstall.model.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenInstallAppCompatActivityTest {

    public static class WakeUpActivity extends OpenInstallAppCompatActivity {
        AppData wakeUp;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompat activities need an AppCompat theme, and the test config uses a plain
            // Application, so the theme is set here before super.onCreate builds the window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void a(AppData installData) {
            // Only stores what it receives, so wakeUp stays null when a is never called, which
            // anIntentFromInsideTheAppIsNoWakeUp relies on.
            wakeUp = installData;
        }
    }

    @Test
    public void aLinkThatOpensTheActivityIsHandedToIt() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://open.example/wake?channel=poster&code=42"));
        WakeUpActivity activity = Robolectric.buildActivity(WakeUpActivity.class, link).setup().get();
        assertEquals("poster", activity.wakeUp.getChannel());
        // The query parameters other than channel come back as a JSON object with string values:
        // code=42 becomes {"code":"42"}.
        assertEquals("{\"code\":\"42\"}", activity.wakeUp.getData());
    }

    @Test
    public void anIntentFromInsideTheAppIsNoWakeUp() {
        Intent inside = new Intent(Intent.ACTION_VIEW, Uri.parse("https://open.example/wake?channel=poster"));
        inside.putExtra("openinstall_intent", true);
        WakeUpActivity activity = Robolectric.buildActivity(WakeUpActivity.class, inside).setup().get();
        assertNull(activity.wakeUp);
    }

    @Test
    public void activitiesItStartsAreMarked() {
        WakeUpActivity activity = Robolectric.buildActivity(WakeUpActivity.class).setup().get();
        activity.startActivity(new Intent(activity, WakeUpActivity.class));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("openinstall_intent", false));
    }
}
