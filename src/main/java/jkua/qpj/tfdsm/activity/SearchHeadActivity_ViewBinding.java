/*
 * Connects SearchHeadActivity's rv and topBar fields to views found by ID in the given root.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears both
 * fields and the target reference.
 */
package jkua.qpj.tfdsm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SearchHeadActivity_ViewBinding implements Unbinder {
    private SearchHeadActivity target;

    public SearchHeadActivity_ViewBinding(SearchHeadActivity target, View view) {
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        target.rv = null;
        target.topBar = null;
        target = null;
    }
}
