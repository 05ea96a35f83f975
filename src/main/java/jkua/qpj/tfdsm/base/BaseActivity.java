/*
 * Common base for QMUIActivity screens. onCreate sets the status bar mode, keeps this activity as
 * context, and plays the push-left transition. It then runs preInit, setContentView with the
 * subclass layout, ButterKnife binding and initViews, in that order. The class also offers
 * one-second tip dialogs and a loading dialog that stays until dismissed. onActivityResult sends
 * request code 1025 to onSystemPermissionBack. onDestroy unregisters the activity from the default
 * EventBus if it is registered, then cancels the dialogs it still holds.
 */
package jkua.qpj.tfdsm.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.QMUIActivity {
    protected Context context;
    protected BaseActivity activity;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;



    /**
     * The default true makes onCreate call setStatusBarLightMode. A subclass that returns false
     * gets setStatusBarDarkMode instead.
     */
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isStatusBarDark()){
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        this.context = this;
        this.activity = this;
        // This entry animation pairs with the back_enter and back_exit animations that finish
        // plays.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // preInit runs before any layout exists, so it must not touch views. ButterKnife.bind
        // needs the content view to be set already, and initViews runs last so the bound fields
        // are ready for it.
        preInit();
        setContentView(getLayoutId());
        // 实例化Butterkniffe.
        ButterKnife.bind(this);
        initViews();

    }

    /**
     * 显示错误信息
     */
    protected void showErrorTip(View view, String msg) {
        // Error tips show the fail icon and success tips the info icon. Either tip closes itself
        // after one second, posted on the given view.
        QMUITipDialog.Builder easyTip = new QMUITipDialog.Builder(this);
        easyTip.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        easyTip.setTipWord(msg);
        // Each pending dismiss closes its own tip; the field keeps the latest for onDestroy.
        QMUITipDialog tip = tipDialog = easyTip.create();
        tip.show();
        view.postDelayed(() -> dismissTipDialog(tip), 1000);
    }

    /**
     * 显示成功
     */
    protected void showSuccessTip(View view, String msg) {
        QMUITipDialog.Builder easyTip = new QMUITipDialog.Builder(this);
        easyTip.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        easyTip.setTipWord(msg);
        QMUITipDialog tip = tipDialog = easyTip.create();
        tip.show();
        view.postDelayed(() -> dismissTipDialog(tip), 1000);

    }

    /**
     * 不会自动dismiss的
     */
    protected void showLoading(String message) {
        // The old loading dialog is dismissed before it is dropped, so only the new one shows.
        dismissLoadingDialog();
        loadingDialog = null;
        QMUITipDialog.Builder easyTip = new QMUITipDialog.Builder(this);
        easyTip.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        easyTip.setTipWord(message);
        loadingDialog = easyTip.create();
        loadingDialog.show();
    }

    /**
     * Same as showLoading, but create(false) makes the dialog not cancelable by the user. It
     * closes only through dismissLoadingDialog or onDestroy.
     */
    protected void showLoadingNotCancelable(String message) {
        dismissLoadingDialog();
        loadingDialog = null;
        QMUITipDialog.Builder easyTip = new QMUITipDialog.Builder(this);
        easyTip.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        easyTip.setTipWord(message);
        loadingDialog = easyTip.create(false);
        loadingDialog.show();
    }

    /**
     * Dismisses the dialog but keeps the reference, so onDestroy can still cancel it. Does nothing
     * if no loading dialog was ever created.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 关闭dialog
     */
    private void dismissTipDialog(QMUITipDialog tipDialog) {
        // Acts only on a tip that is still showing. A tip already closed, for example by the
        // cancel in onDestroy, is left alone when the delayed call fires.
        if (tipDialog != null && tipDialog.isShowing())
            tipDialog.dismiss();
    }

    /**
     * 棕子返回系统权限时刻
     */
    protected void onSystemPermissionBack() {
        // By default this only prints a line. Subclasses override it to react to a result with
        // request code 1025.
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }


    /**
     * A hook that runs before the layout is set. It is empty by default.
     */
    protected void preInit() {
    }

    /**
     * The layout resource passed to setContentView in onCreate.
     */
    protected abstract int getLayoutId();

    /**
     * Runs after the layout is set and ButterKnife has bound the views.
     */
    protected abstract void initViews();

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 发生了系统权限的返回情况了，直接让子类来处理。
        switch (requestCode) {
            // Results with any other request code are not handled here and are left to subclasses
            // that override this method.
            case 1025:
                onSystemPermissionBack();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Subclasses may register with EventBus. Unregistering here, before super.onDestroy, means
        // they need not do it themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        // Only the most recent tip is held here. Earlier tips close through their own delayed
        // dismiss.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if(loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

    }

}
