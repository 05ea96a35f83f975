package jkua.qpj.tfdsm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SearchHeadActivity_ViewBinding implements Unbinder {
    /**
     * Looks up the two views by id and assigns them to the activity's bound fields, checked
     * against the expected view classes.
     */
    public SearchHeadActivity_ViewBinding(SearchHeadActivity target, View view) {
        target.rv = c_2.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = c_2.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }
}
