/*
 * Attaches DrawIconFragment's grid, ad container and banner fields to their layout views by id. No
 * click listeners are set here, because the fragment wires its own grid and banner taps. Binding
 * throws if any id is missing, and unbind clears the three fields and the target.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lhpindou.chbuioasw.R;

public class DrawIconFragment_ViewBinding implements Unbinder {
  private DrawIconFragment target;

  public DrawIconFragment_ViewBinding(DrawIconFragment fragment, View source) {
    this.target = fragment;
    fragment.rvFun = Utils.findRequiredViewAsType(source, R.id.rv_fun, "field 'rvFun'", RecyclerView.class);
    fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    fragment.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    target.rvFun = null;
    target.flFeed = null;
    target.ivBanner = null;
    target = null;
  }
}
