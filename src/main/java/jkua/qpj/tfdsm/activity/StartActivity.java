/*
 * Entry screen that goes on to LauncherActivity and then finishes. If a privacy dialog appears,
 * agreeing goes on and disagreeing only finishes this screen.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Intent;

import com.lhpindou.chbuioasw.R;

import jkua.qpj.tfdsm.base.BaseActivity;
import jkua.qpj.tfdsm.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }


    @Override
    protected void initViews() {
        // 未弹出对话框时直接进入启动页
        if (!PrivacyDialog.showIfNeeded(this, new PrivacyDialog.PrivacyCallback() {
            @Override
            public void onDisagree() {
                finish();
            }

            @Override
            public void onAgree() {
                // Uses activity rather than this, because inside the anonymous callback "this" is
                // the callback, not a Context.
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }

    }


}
