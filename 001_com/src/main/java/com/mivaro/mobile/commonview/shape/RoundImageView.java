/*
 * ImageView that shows a bitmap through a BitmapShader painted into a rounded, optionally bordered
 * StrokedShapeDrawable. Each bitmap-based setter reduces its input to a Bitmap and hands it to
 * setupBitmap, which stores the shader and the pixel size. updateDrawable then builds the drawable
 * for the current view size, either at once or later from onSizeChanged if the view has no size
 * yet. Inputs that are not bitmaps go through the plain ImageView path unchanged.
 */
package com.mivaro.mobile.commonview.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @category 圆角ImageView
 */

public class RoundImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;


    //边框宽度
    private float borderWidth = 0;
    private int borderColor = Color.TRANSPARENT;
    //圆角大小，矩形，水平圆角大小
    private float cornerRadiusX = 0;
    //矩形，垂直圆角大小 最大为矩形高度的1/2
    private float cornerRadiusY = 0;
    //圆角形状  默认矩形全部为圆角，参阅 OffsetRoundRectShape
    private int shapeDirection = 1;

    private BitmapShader shader;
    private Point imageSize;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //设置圆角大小
    public void setCornerRadius(float cornerRadiusXY) {
        cornerRadiusX = cornerRadiusXY;
        cornerRadiusY = cornerRadiusXY;
    }

    @Override
    public void setImageResource(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 718, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            setupBitmap(BitmapFactory.decodeResource(getResources(), resId));
        } catch (Exception e) {
            // If decoding throws, the resource is shown through the normal ImageView path without
            // rounding.
            super.setImageResource(resId);
        }

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 719, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null and non-bitmap drawables skip rounding. This branch also receives the
        // StrokedShapeDrawable installed by updateDrawable, which keeps that call from re-entering
        // setupBitmap.
        if (drawable == null || !(drawable instanceof BitmapDrawable)) {
            super.setImageDrawable(drawable);
            return;
        }
        setupBitmap(((BitmapDrawable) drawable).getBitmap());
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (PatchProxy.proxy(new Object[]{bm}, this, changeQuickRedirect, false, 720, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        setupBitmap(bm);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 721, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        updateDrawable(w, h);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 722, new Class[]{ViewGroup.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // When both dimensions are wrap_content and an image is known, the params are sized to the
        // bitmap's pixels before the parent sees them.
        adjustLayoutParams(params);
        super.setLayoutParams(params);
    }

    private void adjustLayoutParams(ViewGroup.LayoutParams params) {
        if (params != null
                && params.width == ViewGroup.LayoutParams.WRAP_CONTENT
                && params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                && imageSize != null) {
            params.width = imageSize.x;
            params.height = imageSize.y;
        }
    }

    private void setupBitmap(Bitmap bm) {
        if (PatchProxy.proxy(new Object[]{bm}, this, changeQuickRedirect, false, 723, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing or recycled bitmap clears the shader and size, so any later updateDrawable
        // returns early.
        if (bm == null || bm.isRecycled()) {
            shader = null;
            imageSize = null;
            setImageDrawable(null);
            return;
        }
        shader = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imageSize = new Point(bm.getWidth(), bm.getHeight());

        // Before the first measure there is no size to scale to; the drawable is built once
        // onSizeChanged fires.
        if (getWidth() == 0 || getHeight() == 0) {
            adjustLayoutParams(getLayoutParams());
            return;
        }

        updateDrawable(getWidth(), getHeight());
    }

    private void updateDrawable(int w, int h) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h)}, this, changeQuickRedirect, false, 725, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        if (shader == null) {
            return;
        }

        Matrix matrix = new Matrix();
        // Each axis scales on its own, so the bitmap is stretched to fill the view: a 200x100
        // bitmap in a 100x100 view gets scaleX 0.5 and scaleY 1.
        float scaleX = w * 1f / imageSize.x;
        float scaleY = h * 1f / imageSize.y;
        matrix.preScale(scaleX, scaleY);

        shader.setLocalMatrix(matrix);

        // Radii are kept between 0 and half the view size on each axis; in a 100-pixel-wide view,
        // a radius of 80 becomes 50.
        if (cornerRadiusX > (w >> 1)) {
            cornerRadiusX = w >> 1;
        } else if (cornerRadiusX < 0) {
            cornerRadiusX = 0;
        }
        if (cornerRadiusY > (h >> 1)) {
            cornerRadiusY = h >> 1;
        } else if (cornerRadiusY < 0) {
            cornerRadiusY = 0;
        }

        OffsetRoundRectShape roundRect = new OffsetRoundRectShape(cornerRadiusX, cornerRadiusY);
        roundRect.setDirection(shapeDirection);
        StrokedShapeDrawable drawable = new StrokedShapeDrawable(roundRect);

        Paint paint = drawable.getPaint();
        paint.setShader(shader);

        drawable.setBorderWidth(borderWidth);
        drawable.setBorderColor(borderColor);

        // The shape given to the constructor is also set as the border shape, so the stroke
        // follows the same radii and direction.
        drawable.setRectShape(roundRect);

        // Setting the intrinsic size to the view size keeps the drawable matched to the view's
        // dimensions.
        drawable.setIntrinsicWidth(w);
        drawable.setIntrinsicHeight(h);

        setImageDrawable(drawable);
    }
}
