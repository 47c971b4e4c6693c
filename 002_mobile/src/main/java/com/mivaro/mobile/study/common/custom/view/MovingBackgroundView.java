/*
 * Draws a background that scrolls without end by drawing two bitmaps edge to edge and moving the
 * seam by a fixed step each frame. The scroll is vertical or horizontal depending on isVertical.
 * onSizeChanged scales both decoded resources to the view size. onDraw builds source and
 * destination rectangles from the scroll offset, draws both bitmaps and then advances the offset.
 * start launches a thread whose run loop calls postInvalidate about every 50 ms while the static
 * RUN flag is set. Because RUN is static, stop on any instance also ends the loop of every other
 * instance.
 */
package com.mivaro.mobile.study.common.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.R;

public class MovingBackgroundView extends View implements Runnable {
      /**
       * Shared by every instance and read by each loop thread started through start.
       */
      private static boolean RUN = false;
      private boolean isVertical = false;

      private int mWidth, mHeight;
      /**
       * Pixels moved per frame. At about 20 frames a second this is roughly 200 pixels a second.
       */
      private int step = 10;
      private int scroll = 0;

      private int framesCount = 0;
      private int framesCountAvg = 0;
      private long framesTimer = 0;
      private Paint fpsPaint = new Paint();
      private long timeNow;
      private long timeDelta;
      private long timePrevFrame = 0;
      /**
       * When true, the two bitmaps swap roles so the second image leads. It toggles each time
       * scroll wraps.
       */
      private boolean reverseBackroundFirst;

      private Rect mRectFrom;
      private Rect mRectTo;
      private Bitmap mBackground;
      private Bitmap mBackgroundMirror;
      /**
       * The unscaled decoded resources, kept so that each resize scales from the originals rather
       * than from an earlier scaled copy.
       */
      private Bitmap mBackgroundSource;
      private Bitmap mBackgroundMirrorSource;
      private Rect mMirrorRectFrom;
      private Rect mMirrorRectTo;

      private long now;

      public MovingBackgroundView(Context context, AttributeSet attrs,
            int defStyle) {
            super(context, attrs, defStyle);
            init(context);
      }

      public MovingBackgroundView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
      }

      public MovingBackgroundView(Context context) {
            super(context);
            init(context);
      }

      /**
       * Until onSizeChanged runs, mBackground and mBackgroundMirror point at the unscaled sources.
       */
      private void init(Context context) {
            fpsPaint.setColor(Color.BLACK);
            mBackgroundSource = BitmapFactory.decodeResource(getResources(),
                  R.mipmap.bg_ptr_back1);
            mBackgroundMirrorSource = BitmapFactory.decodeResource(getResources(),
                  R.mipmap.bg_ptr_back2);
            mBackground = mBackgroundSource;
            mBackgroundMirror = mBackgroundMirrorSource;
            mRectFrom = new Rect();
            mRectTo = new Rect();
            mMirrorRectFrom = new Rect();
            mMirrorRectTo = new Rect();
      }

      protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            /** Recalculate rectangles */
            if (isVertical) {
                  // Example with mHeight 200 and scroll 50: rows 0..150 of the leading bitmap go
                  // to 50..200, and rows 150..200 of the other go to 0..50, so the picture moves
                  // down.
                  mRectFrom.set(0, 0, mWidth, mHeight - scroll);
                  mRectTo.set(0, scroll, mWidth, mHeight);
                  mMirrorRectFrom.set(0, mHeight - scroll, mWidth, mHeight);
                  mMirrorRectTo.set(0, 0, mWidth, scroll);

                  /** Draw 2 regular + mirror background images */
                  if (!reverseBackroundFirst) {
                        canvas.drawBitmap(mBackground, mRectFrom, mRectTo, null);
                        canvas.drawBitmap(mBackgroundMirror, mMirrorRectFrom,
                              mMirrorRectTo, null);
                  } else {
                        canvas.drawBitmap(mBackground, mMirrorRectFrom,
                              mMirrorRectTo, null);
                        canvas.drawBitmap(mBackgroundMirror, mRectFrom, mRectTo,
                              null);
                  }
                  // The offset advances after drawing. On reaching the full height it resets to 0
                  // and swaps the leads, so the image that had fully scrolled in now fills the
                  // view and the loop shows no jump.
                  scroll += step;
                  if (scroll >= mHeight) {
                        scroll = 0;
                        reverseBackroundFirst = !reverseBackroundFirst;
                  }
            /** Horizontal */
            } else {
                  // Example with mWidth 300 and scroll 60: columns 60..300 of the leading bitmap
                  // go to 0..240, and columns 0..60 of the other go to 240..300, so the picture
                  // moves left.
                  mRectFrom.set(scroll, 0, mWidth, mHeight);
                  mRectTo.set(0, 0, mWidth - scroll, mHeight);
                  mMirrorRectFrom.set(0, 0, scroll, mHeight);
                  mMirrorRectTo.set(mWidth - scroll, 0, mWidth, mHeight);

                  if (!reverseBackroundFirst) {
                        canvas.drawBitmap(mBackground, mRectFrom, mRectTo, null);
                        canvas.drawBitmap(mBackgroundMirror, mMirrorRectFrom,
                              mMirrorRectTo, null);
                  } else {
                        canvas.drawBitmap(mBackground, mMirrorRectFrom,
                              mMirrorRectTo, null);
                        canvas.drawBitmap(mBackgroundMirror, mRectFrom, mRectTo,
                              null);
                  }
                  scroll += step;
                  // Same wrap as the vertical case, measured against the width.
                  if (scroll >= mWidth) {
                        scroll = 0;
                        reverseBackroundFirst = !reverseBackroundFirst;
                  }
            }
            // Counts frames drawn. Whenever more than 1000 ms have passed since framesTimer, it
            // stores the count in framesCountAvg and starts again.
            now = System.currentTimeMillis();
            framesCount++;
            if (now - framesTimer > 1000) {
                  framesTimer = now;
                  framesCountAvg = framesCount;
                  framesCount = 0;
            }
      }

      protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // onDraw uses these sizes for its rectangles. Before the first call both are 0, so
            // every rectangle is empty.
            mWidth = w;
            mHeight = h;
            // 调整背景图的大小
            SuningLog.e("MovingBackgroundView","onSizeChanged---("+w +","+h +")");
            // Scales both bitmaps to the view size so the source rectangles, given in view pixels,
            // map 1:1. Each resize scales the decoded resources.
            if (w > 0 && h > 0) {
                  mBackground = Bitmap.createScaledBitmap(mBackgroundSource, w, h, true);
                  mBackgroundMirror = Bitmap.createScaledBitmap(mBackgroundMirrorSource, w, h, true);
            }
      }

      @Override
      public void run() {
            // Sleeps only enough to keep at least 50 ms between redraw requests. postInvalidate is
            // used because this runs off the UI thread.
            while (RUN) {
                  timeNow = System.currentTimeMillis();
                  timeDelta = timeNow - timePrevFrame;
                  // timePrevFrame starts at 0, so the first pass has a huge delta and does not
                  // sleep.
                  if (timeDelta < 50)
                        try {
                              Thread.sleep(50 - timeDelta);
                        } catch (InterruptedException e) {
                              // An interrupt clears the shared flag, so this loop ends after the
                              // current postInvalidate.
                              stop();
                              SuningLog.e("MovingBackgroundView",e);
                        }
                  timePrevFrame = System.currentTimeMillis();
                  postInvalidate();
            }
      }
      /**
       * Each call starts a new thread, which runs until RUN is cleared.
       */
      public void start(){
            RUN = true;
            new Thread(this).start();
      }
      public void stop(){
            RUN = false;
      }
      /**
       * Reports the current bitmap's size, which is the view size once onSizeChanged has scaled
       * it.
       */
      public Point getBackgroundSize(){
            return new Point(mBackground.getWidth(),mBackground.getHeight());
      }
}
