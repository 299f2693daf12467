/*
 * Tests, under Robolectric, several behaviours of the main calculator screen and related helpers.
 * The banner holder hides while the soft keyboard covers the window, returns only after a delay,
 * and stays hidden offline. An interstitial is shown only after its load callback has run on the
 * main looper. A touch below a focused field closes the keyboard, and a second progress dialog
 * request reuses the one already shown. A zzb subclass checks the interface token before its
 * handler runs. Each test launches its own activity or builds its own objects, so the tests share
 * no state.
 */
package com.torsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.flags.zzb;
import com.torsalix.design.BaseCalculator;
import com.torsalix.utils.Advertise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The banner and interstitial ads, BaseActivity's screen helpers and zzb's dispatch. */
@RunWith(RobolectricTestRunner.class)
public class ScreenHelpersTest {

    /**
     * Lets the soft keyboard cover part of the window: Robolectric gives the display's size as the
     * window's visible frame, so the display shrinks by the keyboard's height. Then the window lays
     * out again.
     */
    static void softKeyboard(View view, int height) {
        // The display height becomes the root view's height minus the keyboard height; with a
        // height of 0 it matches the root again, which reads as the keyboard closing.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(view.getRootView().getHeight() - height);
        // Dispatching a global layout lets any layout listener on the tree see the new frame at
        // once instead of on a later pass.
        view.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void bannerShowsOnceLoadedUnlessTheKeyboardIsOpenAndHidesOffline() {
        BaseCalculator a = App.launch();
        LinearLayout holder = a.findViewById(R.id.adViewHolder);
        assertEquals(a.getString(R.string.banner_basecalculator), ((AdView) holder.getChildAt(0)).getAdUnitId());
        assertTrue(App.shown(a, R.id.adViewHolder));

        // Half the root height covers the window, so the banner must hide.
        softKeyboard(holder, holder.getRootView().getHeight() / 2);
        assertFalse(App.shown(a, R.id.adViewHolder));
        softKeyboard(holder, 0);
        // Right after the keyboard closes, the banner is still hidden; it returns only once the
        // main looper has run 100 ms of queued work.
        assertFalse(App.shown(a, R.id.adViewHolder));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(App.shown(a, R.id.adViewHolder));

        // Clearing the active network makes isOnline false, so a fresh load must leave the holder
        // hidden.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(a.isOnline());
        a.loadAdView(R.string.banner_basecalculator);
        App.idleUntil(() -> !App.shown(a, R.id.adViewHolder));
        assertFalse(App.shown(a, R.id.adViewHolder));
        // The holder still has exactly one child, so reloading does not stack a second banner.
        assertEquals(1, holder.getChildCount());
    }

    @Test
    public void interstitialShowsOnlyAfterItLoaded() {
        BaseCalculator a = App.launch();
        Advertise advertise = new Advertise();
        advertise.disp_ad(a);
        // Before any load, the first log under "TAG" is this message, so disp_ad showed nothing.
        assertEquals("The interstitial ad wasn't ready yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        advertise.display(a);
        // The load result comes from a task posted to the main looper, so the field stays null
        // until the looper idles.
        assertNull(advertise.mInterstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(advertise.mInterstitialAd);
        advertise.disp_ad(a);
        // Once loaded, disp_ad logs nothing more under "TAG", and the count stays at one.
        assertEquals(1, ShadowLog.getLogsForTag("TAG").size());
    }

    /**
     * Builds a single ACTION_UP at screen point x, y with no meta state, using the current uptime
     * as both down time and event time.
     */
    static MotionEvent up(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
    }

    @Test
    public void tapOutsideAFocusedFieldHidesTheSoftKeyboard() {
        BaseCalculator a = App.launch();
        EditText input = a.findViewById(R.id.base_converter_ed_value);
        input.requestFocus();
        // The shadow's current focus is set explicitly so that getCurrentFocus returns the field
        // while the touch is handled.
        shadowOf(a).setCurrentFocus(input);
        InputMethodManager imm = a.getSystemService(InputMethodManager.class);
        imm.showSoftInput(input, 0);
        int[] at = new int[2];
        input.getLocationOnScreen(at);

        // A tap at the field's centre falls inside its bounds, so the keyboard stays visible.
        a.dispatchTouchEvent(up(at[0] + input.getWidth() / 2f, at[1] + input.getHeight() / 2f));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // A point 40 px below the field's bottom edge lies outside its bounds, so the keyboard is
        // hidden.
        a.dispatchTouchEvent(up(at[0] + input.getWidth() / 2f, at[1] + input.getHeight() + 40));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void oneProgressDialogShowsAndIsDismissed() {
        BaseCalculator a = App.launch();
        a.showProgressDialog("Loading", false);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ProgressDialog && shown.isShowing());
        // A second call, even with different text and cancelable flag, must not create a new
        // dialog; the latest dialog is still the first one.
        a.showProgressDialog("Again", true);
        assertSame(shown, ShadowDialog.getLatestDialog());
        a.dismissProgressDialog();
        assertFalse(shown.isShowing());
    }

    /**
     * Records in handled the last transaction code its handler a received; handled starts at -1 so
     * that an unhandled call is visible.
     */
    static class Flags extends zzb {
        int handled = -1;

        Flags() {
            // Only requests whose interface token equals this descriptor reach a.
            super("com.torsalix.IFlags");
        }

        @Override
        protected boolean a(int code, Parcel request, Parcel reply, int flags) {
            handled = code;
            return true;
        }
    }

    @Test
    public void binderChecksTheTokenOfUserCodesAndLeavesSystemCodesToBinder() throws Exception {
        Flags flags = new Flags();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInterfaceToken("com.torsalix.IFlags");
        // Rewinds the parcel so the token is read from its start.
        request.setDataPosition(0);
        assertTrue(flags.onTransact(7, request, reply, 0));
        assertEquals(7, flags.handled);

        Parcel wrong = Parcel.obtain();
        wrong.writeInterfaceToken("other.Token");
        wrong.setDataPosition(0);
        try {
            // A different token throws SecurityException before a runs, so handled keeps the value
            // 7.
            flags.onTransact(8, wrong, reply, 0);
            throw new AssertionError("a wrong token was accepted");
        } catch (SecurityException expected) {
            assertEquals(7, flags.handled);
        }

        // INTERFACE_TRANSACTION is answered without a and writes the descriptor into reply, which
        // is read back after rewinding.
        assertTrue(flags.onTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals("com.torsalix.IFlags", reply.readString());
        assertEquals(7, flags.handled);
    }
}
