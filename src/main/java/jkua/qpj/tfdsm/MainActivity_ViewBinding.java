/*
 * Finds the pager, the tab segment and the banner container of a MainActivity by id and assigns
 * them to its fields. A missing view or a view of another type makes the constructor throw an
 * exception naming the field.
 */
package jkua.qpj.tfdsm;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Clears the three view fields and the target, so a second unbind call would throw.
   */
  @Override
  public void unbind() {
    target.viewPager = null;
    target.tabSegment = null;
    target.bannerView = null;
    target = null;
  }
}
