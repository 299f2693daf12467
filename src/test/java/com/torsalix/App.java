package com.torsalix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.torsalix.design.BaseCalculator;
import com.torsalix.model.ListHistoryModel;
import com.torsalix.model.ListOpeartionModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyCharacterMap;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helper: starts screens the way the app is started and reads what it shows. */
final class App {

    static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torsalix");
    }

    static BaseCalculator launch() {
        return launch(launcherIntent());
    }

    static BaseCalculator launch(Intent intent) {
        // A new process has no Snackbar of an earlier test: Robolectric keeps Material's
        // SnackbarManager, whose unfinished one would queue the next behind it, held only weakly.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(App.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        return start(BaseCalculator.class, intent);
    }

    private static final Map<Activity, ActivityController<?>> running = new HashMap<>();

    /** Starts the activity that the intent names, as the system would. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        running.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        View banner = controller.get().findViewById(R.id.adViewHolder);
        if (banner != null) {
            idleUntil(() -> ((ViewGroup) banner).getChildCount() > 0 || banner.getVisibility() == View.GONE);
        }
        return controller.get();
    }

    /** Runs the main looper until the condition holds, as the banner's network check has its own thread. */
    static void idleUntil(BooleanSupplier condition) {
        for (int waited = 0; !condition.getAsBoolean() && waited < 7000; waited += 5) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Starts the activity that the given one started last, as its own screen. A finishing screen
     * is destroyed first, as the system does.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next.getComponent());
        }
        if (from.isFinishing()) {
            running.remove(from).pause().stop().destroy();
        }
        return start(type, next);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the field focus and clicks it, as a tap does. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).requestFocus();
        click(activity, id);
    }

    /**
     * Presses keys of the in-app keyboard, through the listener the fragment set on it. The point
     * key's code, NUMPAD_DOT, types a point as a device's virtual key map does.
     */
    static void type(Activity activity, int keyboardId, int... codes) {
        ReflectionHelpers.<Map<Integer, Character>>getStaticField(ShadowKeyCharacterMap.class, "KEY_CODE_TO_CHAR")
                .put(KeyEvent.KEYCODE_NUMPAD_DOT, '.');
        KeyboardView.OnKeyboardActionListener listener = ReflectionHelpers.callInstanceMethod(
                activity.findViewById(keyboardId), "getOnKeyboardActionListener");
        for (int code : codes) {
            listener.onKey(code, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String latestDialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static ListHistoryModel conversion(String base, String number) {
        ListHistoryModel model = new ListHistoryModel();
        model.setBaseName(base);
        model.setNumber(number);
        return model;
    }

    static ListOpeartionModel operation(String firstBase, String first, String operation, String secondBase, String second) {
        ListOpeartionModel model = new ListOpeartionModel();
        model.setFirstBase(firstBase);
        model.setFirstNumber(first);
        model.setOperation(operation);
        model.setSecondBase(secondBase);
        model.setSecondNumber(second);
        return model;
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
