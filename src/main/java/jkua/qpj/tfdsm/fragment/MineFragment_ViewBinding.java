/*
 * Wires clicks on the tv_icp view to MineFragment.onClick and keeps the view so unbind can remove
 * the listener again.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lhpindou.chbuioasw.R;

public class MineFragment_ViewBinding implements Unbinder {
  private View icpView;

  public MineFragment_ViewBinding(final MineFragment fragment, View source) {
    icpView = Utils.findRequiredView(source, R.id.tv_icp, "method 'onClick'");
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one.
    icpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    icpView.setOnClickListener(null);
    icpView = null;
  }
}
