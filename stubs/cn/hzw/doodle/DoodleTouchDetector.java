// Stand-in for the doodle library's DoodleTouchDetector; it is not the library itself.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

/** Routes raw touch events to a {@link DoodleOnTouchGestureListener} gesture listener. */
public class DoodleTouchDetector {
    private final DoodleOnTouchGestureListener listener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
    }

    /** @return true when the event was consumed */
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: listener.onDown(event); return true;
            case MotionEvent.ACTION_MOVE: listener.onMove(event); return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: listener.onUp(event); return true;
            default: return false;
        }
    }
}
