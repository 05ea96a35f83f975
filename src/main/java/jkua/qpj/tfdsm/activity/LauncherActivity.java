/*
 * Start screen that shows activity_start_ui, immediately starts MainActivity and finishes itself,
 * so going back from the main screen does not return here.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Intent;

import com.lhpindou.chbuioasw.R;

import jkua.qpj.tfdsm.MainActivity;
import jkua.qpj.tfdsm.base.BaseActivity;

/**
 * 启动页：进入主页面
 */
public class LauncherActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
