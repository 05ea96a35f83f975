/*
 * Attaches ComicFragment's list, chip grid and ad container fields to their layout views by id,
 * and sends taps on buttons qib1, qib2 and qib3 to its onClick. Binding throws if any of these ids
 * is missing from the layout. unbind clears the fields and the target reference.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lhpindou.chbuioasw.R;

public class ComicFragment_ViewBinding implements Unbinder {
  private ComicFragment target;

  /**
   * Views are looked up under source, so the fragment's layout must already be inflated when this
   * constructor runs.
   */
  public ComicFragment_ViewBinding(final ComicFragment fragment, View source) {
    this.target = fragment;
    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
    fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    // A debouncing listener drops taps that follow too quickly, so one fast double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the fields drops the fragment's references to views that are no longer used after
    // unbind.
    target.rv = null;
    target.checkList = null;
    target.flFeed = null;
    target = null;
  }
}
