/*
 * Base activity that sets the creation order every subclass follows: status bar mode, enter
 * animation, onBeforeSetContent, layout from getLayoutResId, ButterKnife binding, then initData.
 * Activity results are split by request code between onSystemPermissionReturned and onOtherResult.
 * onDestroy leaves EventBus if registered and cancels any tip dialog it still holds.
 */
package draw.board.lib.base;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import draw.board.lib.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity extends com.qmuiteam.qmui.arch.QMUIActivity {

    private QMUITipDialog waitingDialog;
    private QMUITipDialog loadingDialog;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this exit animation is used for the closing transition.
        overridePendingTransition(R.anim.top_bottom_in, R.anim.top_bottom_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1025 goes to onSystemPermissionReturned. Every other code goes to
        // onOtherResult with its result code and data.
        if (requestCode == 1025)
            onSystemPermissionReturned();
        else onOtherResult(requestCode, resultCode, data);
    }

    /**
     * 覆写本方法以获取除系统设置授权外的其他结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        结果数据
     */
    protected void onOtherResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 覆写之，当用户从系统设置开启权限后返回app时，会自动调用
     */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isLightStatusBar defaults to true. A subclass returns false to get the dark status-bar
        // mode.
        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        overridePendingTransition(R.anim.bottom_top_in, R.anim.bottom_top_out);
        onBeforeSetContent();
        setContentView(getLayoutResId());
        // Binding must follow setContentView, or ButterKnife finds no views. initData runs after
        // it so that bound fields can be used there.
        ButterKnife.bind(this);
        initData();
    }

    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * 覆写之，用来在 setContentView 之前调用
     */
    protected void onBeforeSetContent() {

    }

    protected abstract int getLayoutResId();


    /**
     * 在 setContentView 与绑定视图之后调用，用于初始化
     */
    protected abstract void initData();

    @Override
    protected void onDestroy() {
        // The isRegistered check lets subclasses that never registered skip unregister. Dialog
        // references are cleared after cancelling so they are not held past destruction.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (waitingDialog != null) {
            waitingDialog.cancel();
            waitingDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
