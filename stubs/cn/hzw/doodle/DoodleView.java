// Stand-in for the doodle library's DoodleView; it is not the library itself.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import cn.hzw.doodle.core.IDoodle;
import java.util.ArrayList;
import java.util.List;

/** Shows a picture fitted (centred, aspect kept) in its bounds with free-hand strokes on top. */
public class DoodleView extends View implements IDoodle {
    private final Bitmap picture;
    private final IDoodleListener listener;
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private final Matrix fit = new Matrix();
    private final Matrix inverse = new Matrix();
    private DoodleTouchDetector detector;
    private boolean ready;
    private boolean editMode;
    private DoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color = new DoodleColor(Color.BLACK);
    private float size = 10f;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        if (bitmap != null && Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false); // software canvases cannot read it
        }
        this.picture = bitmap;
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) { this.editMode = editMode; }
    public void setPen(DoodlePen pen) { this.pen = pen; }
    public DoodlePen getPen() { return pen; }
    /**
     * The shape is stored here but never read, so every stroke is drawn free-hand; the library's
     * DoodleView draws each stroke in the chosen shape.
     */
    public void setShape(DoodleShape shape) { this.shape = shape; }
    public void setColor(DoodleColor color) { this.color = color; }
    public DoodleColor getColor() { return color; }
    public void setSize(float size) { this.size = size; }
    public float getSize() { return size; }
    public void setDefaultTouchDetector(DoodleTouchDetector detector) { this.detector = detector; }

    /** Renders picture plus strokes at the picture's pixel size and hands it to onSaved. */
    public void save() {
        Bitmap out = null;
        if (picture != null) {
            out = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
            drawContent(new Canvas(out));
        }
        if (listener != null) listener.onSaved(this, out, null);
    }

    /** Adds a stroke using the current pen, colour and size; returns its path (null without a picture). */
    Path beginStroke() {
        if (picture == null) return null;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeWidth(size);
        if (pen == DoodlePen.ERASER) {
            p.setShader(new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            p.setColor(color == null ? Color.BLACK : color.getColor());
        }
        Path path = new Path();
        paths.add(path);
        paints.add(p);
        return path;
    }

    /** Maps a point from view coordinates to picture coordinates (inverse of the fit). */
    float[] toPicture(float x, float y) {
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit.reset();
        if (picture != null && w > 0 && h > 0) {
            float s = Math.min(w / (float) picture.getWidth(), h / (float) picture.getHeight());
            fit.setScale(s, s);
            fit.postTranslate((w - picture.getWidth() * s) / 2f, (h - picture.getHeight() * s) / 2f);
        }
        fit.invert(inverse);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            if (listener != null) listener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (picture == null) return;
        canvas.save();
        canvas.concat(fit);
        drawContent(canvas);
        canvas.restore();
    }

    private void drawContent(Canvas canvas) {
        canvas.drawBitmap(picture, 0, 0, null);
        for (int i = 0; i < paths.size(); i++) canvas.drawPath(paths.get(i), paints.get(i));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector != null ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
