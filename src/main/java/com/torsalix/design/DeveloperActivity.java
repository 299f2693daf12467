package com.torsalix.design;

import android.os.Bundle;
import android.webkit.WebView;

import com.torsalix.R;

/**
 * Shows the developer's details in a WebView, with the home arrow to go back.
 */
public class DeveloperActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        setUpActionBar();
        loadDataToWeb((WebView) findViewById(R.id.developer_web_view), getString(R.string.developer_info));
    }
}
