/*
 * Common base for QMUIFragment pages. onCreateView keeps the host activity and context, inflates
 * the subclass layout, binds ButterKnife to that root and calls initViews. initData runs only on
 * the first onViewCreated of the instance. onActivityResult and onDestroy mirror BaseActivity:
 * request code 1025 goes to onSystemPermissionBack, and teardown unregisters from EventBus and
 * cancels any held dialogs.
 */
package jkua.qpj.tfdsm.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected Context context;
    protected FragmentActivity activity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;


    protected abstract int getLayoutId();
    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // The view is inflated with a null parent, so the inflater does not apply the root's
        // layout params from the XML.
        View mRootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this,mRootView);
        initViews();
        return mRootView;
    }
    protected void initViews() {
    }

    /**
     * The flag lives on the fragment instance. If the same instance creates its view again,
     * initData does not run a second time.
     */
    private boolean pendingFirstVisible = true;

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // initData runs only the first time
        if (pendingFirstVisible) {
            initData();
            pendingFirstVisible = false;
        }
    }
    protected void initData() {
    }

    /**
     * The Intent is built from the activity field, which is null until onCreateView has run.
     */
    public void openActivity(Class<?> targetActivity) {
        startActivity(new Intent(activity, targetActivity));
    }

    /**
     * 棕子返回系统权限时刻
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    /**
     * Same routing as BaseActivity: only request code 1025 reaches onSystemPermissionBack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 发生了系统权限的返回情况了，直接让子类来处理。
        switch (requestCode) {
            case 1025:
                onSystemPermissionBack();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only if a subclass registered, before the dialogs are released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
