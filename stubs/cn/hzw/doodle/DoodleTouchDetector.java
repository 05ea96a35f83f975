// Stand-in for the doodle library's DoodleTouchDetector (alias n); it is not the library itself.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

/** Routes raw touch events to a {@link e_2} gesture listener. */
public class n {
    private final e_2 listener;

    public n(Context context, e_2 listener) {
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
