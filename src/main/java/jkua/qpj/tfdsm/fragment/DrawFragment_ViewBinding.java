/*
 * Attaches DrawFragment's ad container field by id and sends taps on qib1 to its onClick through a
 * debouncing listener. Binding throws if either id is missing. unbind clears the field and the
 * target.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lhpindou.chbuioasw.R;

public class DrawFragment_ViewBinding implements Unbinder {
  private DrawFragment target;

  public DrawFragment_ViewBinding(final DrawFragment fragment, View source) {
    this.target = fragment;
    fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    View view;
    // Only this one button is wired, which matches the single case in launchPicker.
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    target.flFeed = null;
    target = null;
  }
}
