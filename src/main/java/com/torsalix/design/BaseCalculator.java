/*
 * Hosts the base converter and base operation screens as two swipeable tabs under a banner ad,
 * with a menu for the developer page, a store search and sharing. The ScreenName extra picks the
 * starting tab. The back key first closes either fragment's custom keyboard and otherwise needs
 * two presses within 2 seconds to leave. Menu intents are started with a fallback message when no
 * app can handle them.
 */
package com.torsalix.design;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torsalix.Fragment.FragmentConverter;
import com.torsalix.Fragment.FragmentOperation;
import com.torsalix.R;
import com.google.android.material.snackbar.Snackbar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

public class BaseCalculator extends BaseActivity {

    private FragmentStatePagerItemAdapter adapter;
    private ViewPager viewPager;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; a second press
     * while it is true exits.
     */
    private boolean doubleBackpressToExit = false;
    SmartTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_calculator);
        loadAdView(R.string.banner_basecalculator);
        String screen = getIntent().getStringExtra("ScreenName");
        // A missing extra becomes the text NULL, so the equals check below never meets a null.
        if (screen == null)
            screen = "NULL";
        adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("Base Converter", FragmentConverter.class)
                .add("Base Operation", FragmentOperation.class)
                .create());

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.viewpagertab);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Only "History" opens the second tab, Base Operation; any other value, including a
        // missing one, opens Base Converter.
        if (screen.equals("History")) {
            viewPager.setCurrentItem(1);
        } else {
           viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Reads the static keyboardView of both fragments, so both must already have created their
        // views; if either keyboard is showing, this press only hides both and does not count
        // toward exiting.
        if (FragmentConverter.keyboardView.getVisibility() == View.GONE && FragmentOperation.keyboardView.getVisibility() == View.GONE) {
            if (doubleBackpressToExit) {
                super.onBackPressed();
            } else {
                doubleBackpressToExit = true;
                Snackbar.make(findViewById(android.R.id.content), "Please Click BACK Again To Exit", Snackbar.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackpressToExit = false;
                    }
                }, 2000);
            }
        } else {
            FragmentConverter.keyboardView.setVisibility(View.GONE);
            FragmentOperation.keyboardView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base_calculator, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_developer:
                intent = new Intent(this, DeveloperActivity.class);
                break;
            case R.id.action_otherApp:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Publisher"));
                break;
            case R.id.action_share:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Download App for Base Calculator(Binary,Decimal,Octal & Hexadecimal)& Basic Operation(+,-,*,/) From Play Store https://play.google.com/store/apps/details?id=com.torsalix");
                break;
            default:
                // Items not handled here, such as the home arrow, go to BaseActivity, which
                // finishes on home.
                return super.onOptionsItemSelected(item);
        }
        // A device may have no app for the intent, such as no store app for market: links.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(findViewById(android.R.id.content), "No App Found To Open This", Snackbar.LENGTH_SHORT).show();
        }
        // Returns true even when no app was found, since the item was still handled.
        return true;
    }
}
