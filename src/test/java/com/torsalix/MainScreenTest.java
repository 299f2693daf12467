/*
 * Exercises BaseCalculator's options menu and its back key. Each menu item either starts another
 * activity or sends an intent that Robolectric records. Back first hides the in-app keyboard, then
 * needs a second press within two seconds to finish. Snackbar text is read from the view Material
 * adds to the activity.
 */
package com.torsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.torsalix.design.BaseCalculator;
import com.torsalix.design.DeveloperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The main screen's menu and its back key. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void menuOpensDeveloperOtherAppsAndShare() {
        BaseCalculator a = App.launch();
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_developer));
        DeveloperActivity developer = App.follow(a, DeveloperActivity.class);
        WebView web = developer.findViewById(R.id.developer_web_view);
        // The WebView receives the developer_info string through loadDataWithBaseURL, which the
        // shadow records.
        assertEquals(developer.getString(R.string.developer_info), shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue((developer.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The home arrow finishes the developer screen.
        shadowOf(developer).clickMenuItem(android.R.id.home);
        assertTrue(developer.isFinishing());

        shadowOf(a).clickMenuItem(R.id.action_otherApp);
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=pub:Example+Publisher", market.getDataString());

        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download App for Base Calculator"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void otherAppsWithoutAStoreAppSaysSo() {
        BaseCalculator a = App.launch();
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, as on a device with no store app. The app answers with a snackbar
        // and stays open.
        shadowOf(a.getApplication()).checkActivities(true);
        shadowOf(a).clickMenuItem(R.id.action_otherApp);
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = a.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No App Found To Open This", snackbar.getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void backHidesTheKeyboardThenExitsOnASecondPressWithinTwoSeconds() {
        BaseCalculator a = App.launch();
        App.tap(a, R.id.base_converter_ed_value);
        a.onBackPressed();
        assertFalse(App.shown(a, R.id.base_converter_keyboard_view));
        assertFalse(a.isFinishing());

        // With the keyboard already hidden, this press only shows the exit hint.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = a.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please Click BACK Again To Exit", snackbar.getText().toString());
        assertFalse(a.isFinishing());
        // Moving the main looper clock past two seconds lets the window lapse. The next press
        // starts the window again, and the press after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
