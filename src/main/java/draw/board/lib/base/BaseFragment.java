/*
 * Base QMUI fragment that inflates getLayoutResId, binds it with ButterKnife and calls initViews
 * on every view creation, but calls onFirstLoad only once per instance. It keeps the host activity
 * in a protected field and routes request code 1025 to onSystemPermissionReturned. On destroy it
 * leaves EventBus if registered and cancels held tip dialogs.
 */
package draw.board.lib.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment基类
 */
public abstract class BaseFragment extends QMUIFragment {
    /**
     * This is an instance flag, so when the same fragment builds its view again, initViews runs
     * again while onFirstLoad is skipped.
     */
    private boolean firstLoad = true;
    private QMUITipDialog waitingDialog;
    private QMUITipDialog loadingDialog;
    protected FragmentActivity activity;

    @Override
    protected View onCreateView() {
        // activity stays null until the first onCreateView, so subclasses can rely on it from
        // initViews onward.
        activity = getActivity();
        View root = LayoutInflater.from(activity).inflate(getLayoutResId(), null);
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (firstLoad) {
            onFirstLoad();
            firstLoad = false;
        }
    }

    protected abstract int getLayoutResId();

    protected void initViews() {

    }

    protected void onFirstLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike BaseActivity there is no onOtherResult hook, so other request codes reach only
        // the superclass.
        if (requestCode == 1025)
            onSystemPermissionReturned();
    }

    /**
     * 覆写之，当用户从系统设置开启权限后返回app时，会自动调用
     */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onDestroy() {
        // Fragments that never joined EventBus skip unregister. Any held tip dialogs are cancelled
        // after super.onDestroy.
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
