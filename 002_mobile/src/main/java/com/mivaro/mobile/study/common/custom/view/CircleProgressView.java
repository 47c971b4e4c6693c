/*
 * Draws a square ring progress indicator with a percentage label inside it and an optional smaller
 * second line. The setProgress methods store the value, colors and hint in fields and call
 * invalidate. onDraw reads those fields on every redraw with one shared Paint: it draws a thin
 * full base circle, then a thick arc clockwise from the top, then the text. The other setters only
 * change fields.
 */
package com.mivaro.mobile.study.common.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.mivaro.mobile.study.R;

public class CircleProgressView extends View {

    private final Context mContext;
    private final Paint mPaint;
    private final RectF mRectF;
    /**
     * The ring rectangle is inset by half the thick progress stroke (8 / 2 = 4). This keeps the
     * progress arc from being clipped at the view edge, and the thin base circle shares the same
     * center line.
     */
    private final int mCircleLineStrokeWidth = 1;
    private final int mCircleProgressStrokeWidth = 8;
    private final int mTxtStrokeWidth = 2;
    private int mMaxProgress = 100;
    private int mProgress = 0; //当前进度，默认值为0
    /**
     * Both color strings go through Color.parseColor on every draw, so they must be in #RRGGBB or
     * #AARRGGBB form.
     */
    private String mCircleColor = "#1e43D0FB";
    private String mAicColor = "#43D0FB"; // 浅蓝色
    private String mTxtHint2 = ""; //第二行文字
    private boolean isProfessinal;  //专业
    private boolean textIsWhite = false;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRectF = new RectF();
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        // A non-square view is drawn in a square of its smaller side, anchored at the top-left: a
        // 200 x 160 view draws in 160 x 160.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        // 设置画笔相关属性
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor(mCircleColor));
        canvas.drawColor(Color.TRANSPARENT);  // 设置背景透明
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);  // 设置画笔宽度
        // STROKE must be set again here because the previous draw left the shared paint in FILL
        // mode for the text.
        mPaint.setStyle(Paint.Style.STROKE);
        mRectF.left = mCircleProgressStrokeWidth / 2; // 左上角x
        mRectF.top = mCircleProgressStrokeWidth / 2; // 左上角y
        mRectF.right = width - mCircleProgressStrokeWidth / 2; // 右下角x
        mRectF.bottom = height - mCircleProgressStrokeWidth / 2;// 右下角y
        //绘制饼状图的底层
        canvas.drawArc(mRectF, -90, 360, false, mPaint);  //-90:从正上方开始; 360:把饼状图的底层补充完整，不留任何缺口
        // 绘制扇形
        mPaint.setColor(Color.parseColor(mAicColor));
        mPaint.setStrokeWidth(mCircleProgressStrokeWidth);
        // The sweep is the progress fraction of a full turn, computed in float: 25 of 100 gives 90
        // degrees, ending at three o'clock.
        canvas.drawArc(mRectF, -90, ((float) mProgress / mMaxProgress) * 360, false, mPaint);

        mPaint.setStrokeWidth(mTxtStrokeWidth);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        String text = mProgress + "%";
        // The label is a quarter of the side, or 4 pixels larger in professional mode: a side of
        // 160 gives 40 or 44.
        int textHeight = height / 4;
        if (isProfessinal) {
            textHeight += 4;
        }
        mPaint.setTextSize(textHeight);
        int textWidth = (int) mPaint.measureText(text, 0, text.length());
        // Precedence is: the zero-progress color, otherwise the normal color, and the white flag
        // overrides both.
        if (mProgress == 0) {
            mPaint.setColor(mContext.getResources().getColor(R.color.pub_color_CCCCCC));
        } else {
            mPaint.setColor(mContext.getResources().getColor(R.color.pub_color_3D9EFF));
        }
        if (textIsWhite) {
            mPaint.setColor(mContext.getResources().getColor(R.color.white));
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (TextUtils.isEmpty(mTxtHint2)) {
            // 只有一行文字时垂直居中
            canvas.drawText(text, width / 2 - textWidth / 2, height / 2 + textHeight / 2, mPaint);
        } else {
            // 第二行的文字存在时，第一行度数靠上整体上移
            // 画中间第一行的文字
            canvas.drawText(text, width / 2 - textWidth / 2, height / 2, mPaint);
            // 画中间第二行的文字
            mPaint.setStrokeWidth(mTxtStrokeWidth);
            text = mTxtHint2;
            textHeight = height / 6;
            mPaint.setTextSize(textHeight);
            mPaint.setColor(mContext.getResources().getColor(R.color.pub_color_333333));
            textWidth = (int) mPaint.measureText(text, 0, text.length());
            mPaint.setStyle(Paint.Style.FILL);
            // The hint is a sixth of the side, near the lower quarter: side 160 gives size 26 and
            // baseline 120 + 26 / 4 = 126.
            canvas.drawText(text, width / 2 - textWidth / 2, height * 3 / 4 + textHeight / 4, mPaint);
        }
    }

    /**
     * 暴露的接口，获取当前进度对应的最大值，默认为100
     *
     * @return
     */
    public int getMaxProgress() {
        return this.mMaxProgress;
    }

    /**
     * This does not invalidate, and neither do the flag setters below; the change shows on the
     * next redraw, for example after setProgress.
     */
    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
    }

    /**
     * 设置进度数字和进度条
     *
     * @param progress
     * @param circleColor
     * @param aicColor
     */
    public void setProgress(int progress, String circleColor, String aicColor) {
        this.mProgress = progress;
        if (!TextUtils.isEmpty(circleColor)) {
            mCircleColor = circleColor;
        }
        if (!TextUtils.isEmpty(aicColor)) {
            mAicColor = aicColor;
        }
        if (progress == 0) {
            mCircleColor = "#cccccc";
        }
        this.invalidate();

    }

    /**
     * Unlike the three-argument form, an empty text2 keeps the previous second line, and zero
     * progress leaves the base circle color alone.
     */
    public void setProgress(int progress, String circleColor, String aicColor, String text2) {
        this.mProgress = progress;
        if (!TextUtils.isEmpty(circleColor)) {
            mCircleColor = circleColor;
        }
        if (!TextUtils.isEmpty(aicColor)) {
            mAicColor = aicColor;
        }
        if (!TextUtils.isEmpty(text2)) {
            mTxtHint2 = text2;
        }
        this.invalidate();

    }

    public void setIsProfessinal(boolean isProfessinal) {
        this.isProfessinal = isProfessinal;
    }

    public void setTextIsWhite(boolean textIsWhite) {
        this.textIsWhite = textIsWhite;
    }
}
