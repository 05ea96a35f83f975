/*
 * Finds the category grid, the banner container and the top bar of an ImageTypeActivity by id and
 * assigns them to its fields, throwing if any view is missing. unbind clears all three fields and
 * the target.
 */
package jkua.qpj.tfdsm.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImageTypeActivity_ViewBinding implements Unbinder {
  private ImageTypeActivity target;

  public ImageTypeActivity_ViewBinding(ImageTypeActivity target, View source) {
    this.target = target;

    target.rvFun = Utils.findRequiredViewAsType(source, R.id.rv_fun, "field 'rvFun'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    // Once target is null, unbind must not be called again.
    target.rvFun = null;
    target.flFeed = null;
    target.topBar = null;
    target = null;
  }
}
