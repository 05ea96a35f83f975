/*
 * Attaches ImageFragment's ad container, three strips and top bar to their fields by id. Each
 * button gets its own debouncing listener, and every listener passes the tapped view to onClick,
 * where its id is read. unbind clears only the view fields and the target, because the button
 * listeners were never stored in fields.
 */
package jkua.qpj.tfdsm.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds seven buttons to the one onClick handler, plus the strips and top bar. Any missing id throws
 * when binding runs.
 */
public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  /**
   * The fragment's layout must already be inflated under source, since every lookup is made there.
   */
  public ImageFragment_ViewBinding(final ImageFragment fragment, View source) {
    this.target = fragment;
    // Each typed lookup also checks the view's class, so a layout view of another type makes
    // binding fail.
    fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    fragment.rvHor = Utils.findRequiredViewAsType(source, R.id.rv_hor, "field 'rvHor'", RecyclerView.class);
    fragment.rvHor2 = Utils.findRequiredViewAsType(source, R.id.rv_hor2, "field 'rvHor2'", RecyclerView.class);
    fragment.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    fragment.rvHor3 = Utils.findRequiredViewAsType(source, R.id.rv_hor3, "field 'rvHor3'", RecyclerView.class);
    View view;
    // The same local variable is reused for each button, because only its listener matters after
    // it is set.
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    // The debouncing listener drops taps that follow too quickly, so a fast double tap calls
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
    // The three "more" buttons share onClick; openPendingTarget tells them apart by id.
    view = Utils.findRequiredView(source, R.id.qib_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_more2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_more3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // This is the last button bound; its id leads openPendingTarget to the type screen instead of
    // a search.
    view = Utils.findRequiredView(source, R.id.qib_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the fields drops the fragment's references to views that are not used after unbind.
    target.flFeed = null;
    target.rvHor = null;
    target.rvHor2 = null;
    target.topBar = null;
    target.rvHor3 = null;
    target = null;
  }
}
