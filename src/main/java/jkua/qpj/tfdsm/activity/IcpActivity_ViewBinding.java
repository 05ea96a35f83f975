/*
 * Finds the top bar and the ProgressWebView of an IcpActivity by id and stores them in its fields,
 * throwing if either view is missing. unbind clears both fields and the target, so a second call
 * would throw.
 */
package jkua.qpj.tfdsm.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jkua.qpj.tfdsm.view.ProgressWebView;

public class IcpActivity_ViewBinding implements Unbinder {
  private IcpActivity target;

  public IcpActivity_ViewBinding(IcpActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    target.topBar = null;
    target.webView = null;
    target = null;
  }
}
