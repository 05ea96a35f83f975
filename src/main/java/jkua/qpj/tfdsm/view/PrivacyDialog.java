/*
 * Shows the privacy consent dialog until the user agrees, remembering agreement as a boolean in
 * the privacy preference store; the caller learns the answer through PrivacyCallback.
 */
package jkua.qpj.tfdsm.view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.util.PrefStore;

/**
 * 隐私政策弹窗：首次启动时弹出，同意后不再弹出
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface PrivacyCallback {
        void onDisagree();

        void onAgree();
    }

    /**
     * Returns false once the policy was agreed to; otherwise shows it and returns true.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        PrefStore store = new PrefStore(activity, PREFS);
        if (store.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        // Not cancelable, so only the two buttons close it; disagreeing stores nothing, so the
        // dialog comes back on the next call.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用本应用！我们会按照《用户协议》和《隐私政策》收集、使用和保护您的个人信息。"
                        + "为了保存您的作品，需要使用存储权限。请您阅读并同意后开始使用。")
                .setCancelable(false)
                .setNegativeButton("不同意", (dialog, which) -> callback.onDisagree())
                .setPositiveButton("同意", (dialog, which) -> {
                    // Saved before onAgree runs, so anything onAgree triggers already sees the
                    // policy as agreed.
                    store.putBoolean(KEY_AGREED, true);
                    callback.onAgree();
                })
                .show();
        return true;
    }
}
