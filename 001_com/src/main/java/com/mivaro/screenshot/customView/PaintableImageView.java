/*
 * Lets the user draw over the displayed image and take strokes back one at a time. onTouchEvent
 * turns each gesture into a LineInfo appended to lines. Every onDraw clears the mosaic grid and
 * repaints all strokes in order: plain ones as red segments, mosaic ones as 30-pixel blocks
 * coloured from the image bitmap, which is loaded on the first mosaic draw. After each draw the
 * listener hears whether undo is possible, so setListener must be called before the view first
 * draws.
 */
package com.mivaro.screenshot.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class PaintableImageView extends ImageView {

    private List<LineInfo> lines;

    private LineInfo currentLine;

    private Paint strokePaint;

    private LineInfo.LineType lineType = LineInfo.LineType.NormalLine;

    private Paint mosaicPaint;

    private Bitmap bitmap;

    /**
     * One flag per 30x30 cell, indexed [row][col]; a cell already filled in the current draw pass
     * is skipped.
     */
    private boolean mosaicVisited[][];

    private Drawable drawable;

    private int cols;

    private int rows;

    private UndoStateListener listener;

    public void setListener(UndoStateListener listener) {
        this.listener = listener;
    }

    public PaintableImageView(Context context) {
        super(context);

        lines = new ArrayList<LineInfo>();
        strokePaint = new Paint();
        mosaicPaint = new Paint();
        strokePaint.setColor(Color.RED);
        strokePaint.setStrokeWidth(5.0f);
    }

    public PaintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        lines = new ArrayList<LineInfo>();
        strokePaint = new Paint();
        mosaicPaint = new Paint();
        strokePaint.setColor(Color.RED);
        strokePaint.setStrokeWidth(5.0f);
    }

    public PaintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        lines = new ArrayList<LineInfo>();
        strokePaint = new Paint();
        mosaicPaint = new Paint();
        strokePaint.setColor(Color.RED);
        strokePaint.setStrokeWidth(5.0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        // DOWN starts a stroke with the current lineType and adds it to lines at once, so the MOVE
        // and UP events that follow extend currentLine.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentLine = new LineInfo(lineType);
                currentLine.addPoint(new TouchPoint(touchX, touchY));
                lines.add(currentLine);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                currentLine.addPoint(new TouchPoint(touchX, touchY));
                invalidate();
                break;
            // UP records the last point and then falls into default, so its return value comes
            // from the superclass.
            case MotionEvent.ACTION_UP:
                currentLine.addPoint(new TouchPoint(touchX, touchY));
                invalidate();
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // rows and cols stay zero until loadBitmap succeeds, so this loop is skipped while
        // mosaicVisited is still unallocated.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                mosaicVisited[i][j] = false;
            }
        }
        for (LineInfo line : lines) {
            if (line.getType() == LineInfo.LineType.NormalLine) {
                drawNormalLine(canvas, line);
            } else if (line.getType() == LineInfo.LineType.MosaicLine) {
                drawMosaic(canvas, line);
            }
        }
        listener.onStateChanged(canUndo());
    }

    private void drawMosaic(Canvas canvas, LineInfo line) {
        if (bitmap == null) {
            loadBitmap();
        }

        if (bitmap != null) {
            // Each point covers its 30x30 cell plus the cells above and below it
            for (TouchPoint point : line.getPoints()) {
                // Example: a point at (65, 31) gives i = 1 and j = 2, and fills cells (1,2), (0,2)
                // and (2,2); the -1 puts a point lying on a boundary, such as y = 30, into the
                // cell before it.
                int i = (int) ((point.y - 1) / 30);
                int j = (int) ((point.x - 1) / 30);
                drawMosaicCell(canvas, i, j);
                drawMosaicCell(canvas, i - 1, j);
                drawMosaicCell(canvas, i + 1, j);
            }
        }
    }

    private void drawMosaicCell(Canvas canvas, int i, int j) {
        if (i < 0 || i >= rows) {
            return;
        }
        if (j < 0 || j >= cols) {
            return;
        }
        if (mosaicVisited[i][j]) {
            return;
        }
        // Samples the pixel at the cell's top-left corner; j < cols = ceil(width / 30) keeps it
        // inside the bitmap, e.g. width 100 gives cols 4 and a last sample at x = 90.
        int rgb = bitmap.getPixel(j * 30, i * 30);
        mosaicPaint.setColor(rgb);

        canvas.drawRect(j * 30, i * 30, (j + 1) * 30, (i + 1) * 30, mosaicPaint);
        mosaicVisited[i][j] = true;


    }

    private void drawNormalLine(Canvas canvas, LineInfo line) {
        // A single-point stroke such as a tap draws nothing; otherwise each pair of consecutive
        // points is joined by a segment.
        if (line.getPoints().size() > 1) {
            for (int i = 0, cnt = line.getPoints().size() - 1; i < cnt; i++) {
                TouchPoint start = line.getPoints().get(i);
                TouchPoint end = line.getPoints().get(i + 1);
                canvas.drawLine(start.x, start.y, end.x, end.y, strokePaint);
            }
        }
    }

    private void loadBitmap() {
        drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // A drawable that is not a BitmapDrawable leaves bitmap null, so mosaic strokes go undrawn
        // and loading is tried again on the next mosaic draw.
        try {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } catch (ClassCastException e) {
            e.printStackTrace();
            return;
        }

        cols = (int) Math.ceil(bitmap.getWidth() / 30.0);
        rows = (int) Math.ceil(bitmap.getHeight() / 30.0);

        mosaicVisited = new boolean[rows][cols];

    }

    public void undo() {
        if (lines.size() > 0) {
            lines.remove(lines.size() - 1);
            invalidate();
        }
    }

    public interface UndoStateListener {
        void onStateChanged(boolean canUndo);
    }

    public boolean canUndo() {
        if (lines.size() > 0) {
            return true;
        }
        return false;
    }
}
