/*
 * Launches the main calculator screen and checks that its tab strip shows the converter and
 * operation tabs and that views from both pages exist. The pager opens on the first tab unless the
 * launch intent carries the "ScreenName" extra "History", which selects the second.
 */
package com.torsalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torsalix.design.BaseCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the main screen with its two tabs. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensBothTabsOnTheConverter() {
        BaseCalculator activity = App.launch();
        SmartTabLayout tabs = activity.findViewById(R.id.viewpagertab);
        assertEquals("Base Converter", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Base Operation", ((TextView) tabs.getTabAt(1)).getText().toString());
        // With no extra, the pager starts at index 0, the converter page.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertNotNull(activity.findViewById(R.id.base_converter_btn_ans));
        // Buttons from both pages are found at once, so the second page's views are built without
        // swiping to it.
        assertNotNull(activity.findViewById(R.id.base_operation_btn_plus));
    }

    @Test
    public void historyScreenNameOpensTheOperationTab() {
        // The extra rides on the launcher intent, so the screen reads it at start-up and selects
        // index 1.
        BaseCalculator activity = App.launch(App.launcherIntent().putExtra("ScreenName", "History"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
