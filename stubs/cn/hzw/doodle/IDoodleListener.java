// Stand-in for the doodle library's IDoodleListener; it is not the library itself.
package cn.hzw.doodle;

import android.graphics.Bitmap;

/** Callbacks from a {@link DoodleView}. */
public interface IDoodleListener {
    /** Receives the picture rendered with all strokes; callback may be null. */
    void onSaved(cn.hzw.doodle.core.IDoodle doodle, Bitmap bitmap, Runnable callback);

    /** The view has been laid out and can be configured. */
    void onReady(cn.hzw.doodle.core.IDoodle doodle);
}
