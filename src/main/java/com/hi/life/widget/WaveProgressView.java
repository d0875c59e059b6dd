/*
 * Fills the view from the bottom up to the progress level with a wavy top edge, plus an optional
 * second wave shifted sideways. animateProgress drives progress from 0 to a target, updates an
 * optional TextView through the listener and redraws on each frame. onDraw turns progress into a
 * water level and a wave height, and drawWave builds and paints the path for each wave.
 */
package com.hi.life.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Circle filled with water up to the progress, with one or two waves on top; the progress can be
 * animated and shown as text in a TextView.
 */
public class WaveProgressView extends View {

    /**
     * Full scale: a progress of MAX puts the water surface at the top edge.
     */
    public static final float MAX = 100f;

    public float progress;
    public boolean drawSecondWave;
    public TextView textView;
    public OnAnimationListener animationListener;

    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path wavePath = new Path();

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Semi-transparent green (alpha 160 of 255), so where the two waves overlap the colour is
        // deeper.
        wavePaint.setColor(Color.argb(160, 103, 194, 58));
    }

    public void setDrawSecondWave(boolean drawSecondWave) {
        this.drawSecondWave = drawSecondWave;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * 动画到指定进度
     * @param target    目标进度 (0 - MAX)
     * @param duration  时长 ms
     */
    public void animateProgress(final float target, long duration) {
        // The animator runs a fraction from 0 to 1 rather than the progress itself. Progress is
        // target times the fraction, so each call restarts from empty, not from the current level.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                progress = target * fraction;
                // The text is set only when both the TextView and the listener are present. The
                // listener gets the fraction as its progress argument and the target as its level
                // argument.
                if (textView != null && animationListener != null) {
                    textView.setText(animationListener.formatText(fraction, target, MAX));
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The level is the y of the water surface measured from the top: height 200 and progress
        // 25 give 200 * (1 - 0.25) = 150.
        float level = height * (1f - progress / MAX);
        float wavelength = width / 2f;
        // With width 400 the wavelength is 200 and the default wave height is 200 / 8 = 25. A
        // listener's result is divided by 4 instead.
        float waveHeight = animationListener != null
                ? animationListener.computeWaveHeight(progress / MAX, wavelength) / 4f : wavelength / 8f;
        drawWave(canvas, width, height, level, waveHeight, 0f);
        if (drawSecondWave) {
            // The second wave is shifted left by half a wavelength, which is a quarter of the
            // width.
            drawWave(canvas, width, height, level, waveHeight, wavelength / 2f);
        }
    }

    /**
     * Starts at x = -offset on the level, adds one crest curve and one trough curve per wavelength
     * until it passes the right edge, then closes the shape down to the bottom edge and fills it.
     */
    public final void drawWave(Canvas canvas, int width, int height, float level, float waveHeight, float offset) {
        wavePath.reset();
        wavePath.moveTo(-offset, level);
        float half = width / 4f;
        // Each pass covers half*2 = width / 2. With width 400 and offset 0, x takes 0 and 200 (two
        // passes); with offset 100, x takes -100, 100 and 300 (three passes), so the curve runs
        // past the right edge.
        for (float x = -offset; x < width; x += half * 2) {
            // The points are relative to the current point, and a negative y moves upward on
            // screen, so this curve is the crest.
            wavePath.rQuadTo(half / 2, -waveHeight, half, 0);
            wavePath.rQuadTo(half / 2, waveHeight, half, 0);
        }
        wavePath.lineTo(width, height);
        wavePath.lineTo(-offset, height);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }

    public interface OnAnimationListener {
        String formatText(float progress, float level, float max);

        float computeWaveHeight(float progress, float wavelength);
    }
}
