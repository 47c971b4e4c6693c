/*
 * Shows a step progress bar with a text label under each step. StepsViewIndicator draws the bar
 * and reports step x positions. Once its layout is done it calls onLabelsReady through
 * LayoutCallback, and this view then adds one TextView per label into the labels container at
 * those positions. Labels must therefore be set before that callback fires, or none are drawn.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

import java.util.List;

/**
 * 带标题描述说明的步骤进度条
 */

public class StepsView extends LinearLayout implements StepsViewIndicator.LayoutCallback {

    private StepsViewIndicator indicator;
    private FrameLayout labelsContainer;

    private String[] labels;
    /**
     * These three colors are only assigned here; drawLabels takes its label colors from resources
     * instead.
     */
    private int activeColor = Color.YELLOW;
    private int normalColor = Color.BLACK;
    private int highlightColor = Color.BLACK;

    /**
     * Steps with an index above this are drawn in the lighter color.
     */
    private int currentStep = 0;

    public StepsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public StepsView(Context context) {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // Inflates into this view itself, so the indicator and container become children of this
        // LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_steps_view, this);
        indicator = (StepsViewIndicator) view.findViewById(R.id.steps_indicator_view);
        // Registers for the indicator's layout-finished callback, the signal to place labels once
        // step positions are known.
        indicator.setLayoutCallback(this);
        labelsContainer = (FrameLayout) view.findViewById(R.id.labels_container);
    }

    /**
     * 设置各步的描述文本，在布局完成前调用
     */
    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    @Override
    public void onLabelsReady() {
        // Runs when the indicator reports that its step positions are ready.
        drawLabels();
    }

    /**
     * 绘制步骤描述文本
     */
    private void drawLabels() {
        // The indicator must return at least as many positions as there are labels, since label i
        // uses position i.
        List<Float> positionList = indicator.getStepPositions();

        if (labels != null) {
            for (int i = 0; i < labels.length; i++) {
                TextView tv = new TextView(getContext());
                tv.setText(labels[i]);
                tv.setTextColor(getContext().getResources().getColor(R.color.pub_color_444444));
                // Places the label's left edge at the step's x position inside the FrameLayout
                // container.
                tv.setX(positionList.get(i));
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // With currentStep at 0, label 0 keeps the darker color and labels 1 onward get
                // the lighter one.
                if (i > currentStep) {
                    tv.setTextColor(getContext().getResources().getColor(R.color.pub_color_EAEAEA));
                }
                // Adds to the container without removing earlier labels, so each call adds another
                // full set.
                labelsContainer.addView(tv);
            }
        }
    }

}
