package com.torsalix.design;

import android.content.DialogInterface;

/**
 * Dialog button listener that finishes the activity only when finishOnClick is set.
 */
class BaseActivity$2 implements DialogInterface.OnClickListener {
    boolean finishOnClick;
    BaseActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (finishOnClick) {
            activity.finish();
        }
    }
}
