/*
 * Gives every screen that extends it a banner whose visibility follows both the soft keyboard and
 * a two-step connectivity check. checkInternet first asks ConnectivityManager for an active
 * network and only then resolves a host name with a 6 second limit; loadAdView runs this off the
 * UI thread and adds the AdView back on it. Touch dispatch, hideKeyboard, the progress dialog
 * helpers and the home-arrow handling all act on this activity's own window and its single
 * progressDialog field.
 */
package com.torsalix.design;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.torsalix.R;
import com.torsalix.utils.SoftKeyboardStateWatcher;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Shared parent for the app's screens. It hides the keyboard on start, manages the banner ad,
 * dismisses the keyboard on taps outside a field, holds one progress dialog and finishes on the
 * home arrow. As a dialog button listener it finishes the activity only when finishOnClick is set.
 */
public class BaseActivity extends AppCompatActivity implements DialogInterface.OnClickListener {
    /**
     * Created on first use by showProgressDialog and reused afterwards; it is null until then,
     * which dismissProgressDialog checks.
     */
    ProgressDialog progressDialog;
    /**
     * Read by onClick; it defaults to false, so dialog button clicks do nothing until it is set.
     */
    boolean finishOnClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even if a field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * strId is a string resource holding the ad unit ID; the layout must contain a LinearLayout
     * with id adViewHolder.
     */
    public void loadAdView(int strId) {
        LinearLayout adViewHolder = findViewById(R.id.adViewHolder);
        SoftKeyboardStateWatcher keyboardWatcher = new SoftKeyboardStateWatcher(adViewHolder);
        keyboardWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {

            @Override
            public void onSoftKeyboardClosed() {
                // Shows the banner again 100 ms after the keyboard closes, and only if the
                // keyboard has not reopened in that time, so a quick close and reopen leaves it
                // hidden.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(!keyboardWatcher.isSoftKeyboardOpened()){
                                    adViewHolder.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }, 100);
            }

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                adViewHolder.setVisibility(View.GONE);
            }
        });
        // checkInternet waits up to 6 seconds on a DNS lookup, so it runs on its own thread and
        // the banner is set up back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean online = checkInternet();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no connection the holder is hidden and no AdView is created.
                        if (online) {
                            final AdView adView = new AdView(BaseActivity.this);
                            adView.setAdSize(AdSize.SMART_BANNER);
                            adView.setAdUnitId(getString(strId));
                            adViewHolder.addView(adView);
                            AdRequest adRequest = new AdRequest.Builder().build();
                            adView.loadAd(adRequest);

                            // The listener is attached after loadAd is called; on load the holder
                            // becomes visible only while the keyboard is closed, and a failed load
                            // hides it.
                            adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    adViewHolder.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAdLoaded() {
                                    if(!keyboardWatcher.isSoftKeyboardOpened()){
                                        adViewHolder.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        } else {
                            adViewHolder.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Focus is read before dispatching, because handling the touch may move focus to another
        // view.
        View currentFocus = getCurrentFocus();

        boolean ret = super.dispatchTouchEvent(event);

        if (currentFocus instanceof EditText) {
            View view = getCurrentFocus();

            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the parent's coordinates so it can be compared
            // with getLeft and getRight; for a field at screen x 100 with left 20, a tap at raw x
            // 50 gives x = 50 + 20 - 100 = -30, which is left of 20, so the tap counts as outside.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];


            // Only the finger-up of a tap outside the focused field closes the keyboard; taps
            // inside it leave the keyboard open.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < view.getLeft() || x >= view.getRight()
                    || y < view.getTop() || y > view.getBottom())) {

                hideKeyboard();
            }
        }
        return ret;
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Needs a focused view in the window to take the token from.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Blocking: the calling thread waits on future.get for up to 6 seconds, which is why
     * loadAdView calls it from a separate thread.
     */
    public static boolean isInternetAvailable() {
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            final Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
                @Override
                public InetAddress call() {
                    try {
                        return InetAddress.getByName("google.com");
                    } catch (UnknownHostException exception) {
                        return null;
                    }
                }
            });
            // The worker thread ends once the lookup is done.
            executor.shutdown();
            // A timeout, an interruption or a failed lookup all end in false, and a resolved
            // address gives true.
            InetAddress ipAddr = future.get(6000, TimeUnit.MILLISECONDS);
            future.cancel(true);
            if (ipAddr == null || ipAddr.equals("")) {
                return false;
            }
        } catch (InterruptedException e) {
            return false;
        } catch (ExecutionException e) {
            return false;
        } catch (TimeoutException e) {
            return false;
        }
        return true;
    }

    public boolean checkInternet() {
        // The cheap ConnectivityManager check runs first, so with no active network the DNS lookup
        // and its wait are skipped.
        if (isOnline()) {
            return isInternetAvailable();
        } else {
            return false;
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Only checks that the system reports an active network, not that it reaches the internet.
        return netInfo != null;
    }

    public void loadDataToWeb(WebView myWebView, String content) {
        myWebView.loadDataWithBaseURL(
                null, content, "text/html; charset=UTF-8", "UTF-8", null);
    }

    public void showProgressDialog(String msg, boolean isCancelable) {
        try {
            // One dialog per activity, created lazily in spinner style.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            }

            // A call while the dialog is already showing changes nothing, not even the message.
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(msg);
                // Cancelable is only ever set to false here, so after a non-cancelable call the
                // reused dialog stays non-cancelable for later calls too.
                if (!isCancelable) {
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(false);
                }

                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The action bar's up arrow closes the screen, and the event still goes on to super.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setUpActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (finishOnClick) {
            finish();
        }
    }

    public interface UpdateCallback {
        void onSkipClick();
    }



}
