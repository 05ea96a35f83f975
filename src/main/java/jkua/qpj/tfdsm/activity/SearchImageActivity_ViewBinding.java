package jkua.qpj.tfdsm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SearchImageActivity_ViewBinding implements Unbinder {
    /**
     * Assigns the grid and top bar fields from the inflated layout by id.
     */
    public SearchImageActivity_ViewBinding(SearchImageActivity target, View view) {
        target.rv = c_2.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = c_2.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }
}
