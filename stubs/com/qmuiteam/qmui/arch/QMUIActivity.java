package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI arch's QMUIActivity, which no registry here serves: the activity
 * base whose back press goes through {@link #doOnBackPressed()}, which closes the screen.
 */
public class QMUIActivity extends AppCompatActivity {

    /**
     * This activity has no swipe-back gesture, unlike QMUI's activity, which offers one.
     */
    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
