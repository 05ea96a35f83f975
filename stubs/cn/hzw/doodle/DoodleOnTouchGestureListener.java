// Stand-in for the doodle library's DoodleOnTouchGestureListener; it is not the library itself.
package cn.hzw.doodle;

import android.graphics.Path;
import android.view.MotionEvent;

/** Turns touch gestures into free-hand strokes on a {@link DoodleView}, in picture coordinates. */
public class DoodleOnTouchGestureListener {
    private final DoodleView doodle;
    private Path stroke;

    /** @param selectionListener unused; may be null */
    public DoodleOnTouchGestureListener(DoodleView doodle, Object selectionListener) {
        this.doodle = doodle;
    }

    /** Starts a new stroke with the view's current pen, colour and size (a tap leaves a dot). */
    public void onDown(MotionEvent e) {
        float[] p = doodle.toPicture(e.getX(), e.getY());
        stroke = doodle.beginStroke();
        if (stroke == null) return;
        stroke.moveTo(p[0], p[1]);
        stroke.lineTo(p[0] + 0.1f, p[1]); // tiny segment so a single tap is drawn as a round dot
        doodle.invalidate();
    }

    /** Extends the current stroke through every (historical and current) point of the move. */
    public void onMove(MotionEvent e) {
        if (stroke == null) return;
        for (int i = 0; i < e.getHistorySize(); i++) lineTo(e.getHistoricalX(i), e.getHistoricalY(i));
        lineTo(e.getX(), e.getY());
        doodle.invalidate();
    }

    /** Finishes the current stroke at the release point. */
    public void onUp(MotionEvent e) {
        if (stroke == null) return;
        lineTo(e.getX(), e.getY());
        stroke = null;
        doodle.invalidate();
    }

    private void lineTo(float viewX, float viewY) {
        float[] p = doodle.toPicture(viewX, viewY);
        stroke.lineTo(p[0], p[1]);
    }
}
