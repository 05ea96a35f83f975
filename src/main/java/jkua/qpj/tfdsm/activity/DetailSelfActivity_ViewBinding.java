/*
 * Connects a DetailSelfActivity to the view tree it shows. The constructor looks up the top bar,
 * six text views and an image view by id in the source view and assigns each to the matching
 * activity field. Each lookup throws an exception naming the field when the id is missing or the
 * view has another type. unbind reverses this by clearing every field and then the target
 * reference.
 */
package jkua.qpj.tfdsm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DetailSelfActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind sets it to null; a second unbind call would then throw.
   */
  private DetailSelfActivity target;

  public DetailSelfActivity_ViewBinding(DetailSelfActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_locationName = Utils.findRequiredViewAsType(source, R.id.tv_locationName, "field 'tv_locationName'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_directors = Utils.findRequiredViewAsType(source, R.id.tv_directors, "field 'tv_directors'", TextView.class);
    target.tv_actors = Utils.findRequiredViewAsType(source, R.id.tv_actors, "field 'tv_actors'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  /**
   * Clears every bound view, so the activity no longer keeps the old view tree reachable.
   */
  @Override
  public void unbind() {
    target.topBar = null;
    target.tv_title = null;
    target.tv_locationName = null;
    target.tv_rating = null;
    target.tv_directors = null;
    target.tv_actors = null;
    target.tv_content = null;
    target.img = null;
    target = null;
  }
}
