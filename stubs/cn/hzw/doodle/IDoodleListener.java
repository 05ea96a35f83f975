// Stand-in for the doodle library's IDoodleListener (alias o); it is not the library itself.
package cn.hzw.doodle;

import android.graphics.Bitmap;

/** Callbacks from a {@link DoodleView}. */
public interface o {
    /** onSaved: receives the picture rendered with all strokes; callback may be null. */
    void a(cn.hzw.doodle.t.a doodle, Bitmap bitmap, Runnable callback);

    /** onReady: the view has been laid out and can be configured. */
    void b(cn.hzw.doodle.t.a doodle);
}
