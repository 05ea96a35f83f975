// Stand-in for the drawing-board library's DrawBoardView (com.king.drawboard.view.DrawBoardView),
// NOT the library itself: a small working replacement holding only the members the app calls.
package com.king.drawboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A board that shows a picture fitted into the view (centred, aspect kept) and records touch
 * drawings as items in picture pixel coordinates. Modes: 1 path, 3 line, 4 rectangle, 5 oval,
 * 7 text, 8 bitmap stamp, 9 eraser, 10 mosaic (other values draw like 1).
 */
public class DrawBoardView extends View {
    private static final float STROKE_WIDTH = 8f;
    private static final float TEXT_SIZE = 48f;
    private static final int MOSAIC_BLOCK = 12;

    /** One recorded drawing; keeps the mode and colour current when it started. */
    private static final class Item {
        final int mode, color;
        final String text;
        final Path path = new Path();
        final RectF span;  // bounds of every touched point
        float x0, y0, x1, y1;

        Item(int mode, int color, String text, float x, float y) {
            this.mode = mode; this.color = color; this.text = text;
            x0 = x1 = x; y0 = y1 = y;
            path.moveTo(x, y);
            span = new RectF(x, y, x, y);
        }

        void moveTo(float x, float y) {
            x1 = x; y1 = y;
            path.lineTo(x, y);
            span.union(x, y);
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final List<Item> redo = new ArrayList<>();
    private final Matrix fit = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap board;          // the original picture (or a blank white board)
    private Bitmap cache;          // rendered picture + committed items, null when stale
    private Bitmap progressMosaic; // pixelated source for the mosaic item in progress
    private Item current;
    private int drawMode = 1;
    private int paintColor = Color.BLACK;
    private boolean showSelectedBox;
    private String drawText = "";

    public DrawBoardView(Context context) { this(context, null); }

    public DrawBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.GRAY);
        boxPaint.setStrokeWidth(2f);
        boxPaint.setPathEffect(new DashPathEffect(new float[]{8f, 6f}, 0f));
    }

    /** Sets the picture to draw on (null: a blank white board of the view's size); clears all items. */
    public void setImageBitmap(Bitmap bitmap) { board = bitmap; ensureBoard(); clear(); }

    public void setPaintColor(int color) { paintColor = color; }

    public int getPaintColor() { return paintColor; }

    public void setDrawMode(int mode) { drawMode = mode; }

    public int getDrawMode() { return drawMode; }

    /** When true, the item being dragged is outlined by a thin dashed box while the finger is down. */
    public void setShowSelectedBox(boolean show) { showSelectedBox = show; invalidate(); }

    /** Text stamped by text mode (7). */
    public void setDrawText(String text) { drawText = text == null ? "" : text; }

    /** Moves the last committed item onto the redo stack. */
    public void undo() { if (!items.isEmpty()) { redo.add(items.remove(items.size() - 1)); changed(); } }

    /** Puts the last undone item back. */
    public void redo() { if (!redo.isEmpty()) { items.add(redo.remove(redo.size() - 1)); changed(); } }

    /** Removes all items and empties both the undo and the redo stack. */
    public void clear() { items.clear(); redo.clear(); current = null; changed(); }

    /** A new bitmap of the picture's size with the picture and all committed items rendered. */
    public Bitmap getResultBitmap() { return render(); }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ensureBoard();
        changed();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureBoard();
        if (board == null) return;
        if (cache == null) cache = render();
        canvas.save();
        canvas.concat(fit);
        canvas.drawBitmap(cache, 0, 0, null);
        if (current != null) drawItem(canvas, current, progressMosaic);
        canvas.restore();
        if (current != null && showSelectedBox) {
            RectF box = bounds(current);
            fit.mapRect(box);
            canvas.drawRect(box, boxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureBoard();
        if (board == null) return false;
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (cache == null) cache = render();
                current = new Item(drawMode, paintColor, drawText, p[0], p[1]);
                progressMosaic = drawMode == 10 ? pixelate(cache) : null;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current == null) return false;
                current.moveTo(p[0], p[1]);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    items.add(current);
                    redo.clear();
                    cache = null;
                    performClick();
                    current = null;
                    progressMosaic = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL: current = null; progressMosaic = null; break;
            default: return true;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    /** Creates the blank board once the view has a size, and recomputes the fit transform. */
    private void ensureBoard() {
        if (board == null && getWidth() > 0 && getHeight() > 0) {
            board = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            board.eraseColor(Color.WHITE);
        }
        fit.reset();
        if (board != null && getWidth() > 0 && getHeight() > 0) {
            fit.setRectToRect(new RectF(0, 0, board.getWidth(), board.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        fit.invert(inverse);
    }

    private void changed() { cache = null; invalidate(); }

    /** Renders the picture plus every committed item, in order, into a new bitmap. */
    private Bitmap render() {
        int w = board == null ? 1 : board.getWidth(), h = board == null ? 1 : board.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.eraseColor(Color.WHITE);
        Canvas c = new Canvas(out);
        if (board != null) c.drawBitmap(board, 0, 0, null);
        for (Item it : items) drawItem(c, it, it.mode == 10 ? pixelate(out) : null);
        return out;
    }

    /** Draws one item in picture coordinates; mosaicSource is the pixelated result under it. */
    private void drawItem(Canvas c, Item it, Bitmap mosaicSource) {
        paint.reset();
        paint.setAntiAlias(it.mode != 9 && it.mode != 10);  // crisp edges: the eraser restores exactly
        paint.setColor(it.color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        RectF r = dragRect(it);
        Bitmap src = it.mode == 9 ? board : mosaicSource;
        switch (it.mode) {
            case 3: c.drawLine(it.x0, it.y0, it.x1, it.y1, paint); break;
            case 4: c.drawRect(r, paint); break;
            case 5: c.drawOval(r, paint); break;
            case 7:
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(TEXT_SIZE);
                c.drawText(it.text, it.x1, it.y1, paint);
                break;
            case 8:  // stamp: a scaled copy of the picture
                if (board != null && !r.isEmpty()) c.drawBitmap(board, null, r, new Paint(Paint.FILTER_BITMAP_FLAG));
                break;
            case 9:
            case 10:
                if (src == null) break;
                paint.setColor(Color.BLACK);  // opaque; the shader supplies the pixels
                paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                c.drawPath(it.path, paint);
                break;
            default: c.drawPath(it.path, paint);
        }
    }

    /** Blocks of MOSAIC_BLOCK px, each filled with the colour at the block's centre in src. */
    private static Bitmap pixelate(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int by = 0; by < h; by += MOSAIC_BLOCK) {
            for (int bx = 0; bx < w; bx += MOSAIC_BLOCK) {
                int color = px[Math.min(by + MOSAIC_BLOCK / 2, h - 1) * w + Math.min(bx + MOSAIC_BLOCK / 2, w - 1)];
                for (int y = by; y < Math.min(by + MOSAIC_BLOCK, h); y++) {
                    for (int x = bx; x < Math.min(bx + MOSAIC_BLOCK, w); x++) out[y * w + x] = color;
                }
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static RectF dragRect(Item it) {
        return new RectF(Math.min(it.x0, it.x1), Math.min(it.y0, it.y1), Math.max(it.x0, it.x1), Math.max(it.y0, it.y1));
    }

    /** The item's outline in picture coordinates, for the selection box. */
    private RectF bounds(Item it) {
        if (it.mode == 7) {
            paint.setTextSize(TEXT_SIZE);
            return new RectF(it.x1, it.y1 - TEXT_SIZE, it.x1 + paint.measureText(it.text), it.y1 + TEXT_SIZE / 4);
        }
        if (it.mode >= 3 && it.mode <= 8) return dragRect(it);
        return new RectF(it.span);
    }
}
