/*
 * Keeps the ruler's position as a float currentTime in seconds and its zoom as pixelsPerSecond.
 * onDraw maps any second t to x = centerX + (t - currentTime) * pixelsPerSecond, and every input
 * path changes one of those two values and redraws. onTouchEvent feeds each event to a
 * ScaleGestureDetector, which changes the zoom, and to a VelocityTracker. Drags go through moveBy;
 * a fast release hands the position in pixels to an OverScroller, and computeScroll turns it back
 * into seconds frame by frame. setCurrentTime and the part-list methods never call the listener.
 */
package com.garletro.cpdashcam.presentation.view.fragment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.garletro.cpdashcam.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The playback day ruler: one day from 0 to 86400 seconds drawn as a horizontal scale whose
 * current time sits under the fixed indicator in the middle. Dragging or flinging moves the scale
 * (onTimeChanged while it moves, onTimeChangedEnd once it stops), pinching zooms it, and the
 * recorded stretches of the day are drawn as coloured parts along the bottom edge.
 */
public class TimeRuleView extends View {

    /** Seconds in the day the ruler spans. */
    public static final int MAX_TIME_VALUE = 24 * 3600;

    /** Tick spacings in seconds, from the finest; the first one at least minGap apart is drawn. */
    private static final int[] TICK_STEPS = {10, 30, 60, 300, 600, 1800, 3600};
    /** Label spacings in seconds; the first one wide enough for a label is used. */
    private static final int[] LABEL_STEPS = {60, 300, 600, 1800, 3600, 7200, 14400, 21600};

    /** One recorded stretch of the day, in seconds of the day, drawn in its colour. */
    public static class ColorTimePart {
        /**
         * Both ends are seconds of the day; onDraw skips a part that lies wholly outside the
         * visible span.
         */
        public int startTime;
        public int endTime;
        /**
         * Zero means the view's partColor is used instead, so fully transparent black cannot be
         * chosen.
         */
        public int color;
    }

    /** Told while the ruler moves and once, with the final value, when it comes to rest. */
    public interface OnTimeChangedListener {
        void onTimeChanged(int newTimeValue);

        void onTimeChangedEnd(int newTimeValue);
    }

    private final int bgColor;
    private final int gradationColor;
    private final float gradationWidth;
    private final float secondLen;
    private final float minuteLen;
    private final float hourLen;
    private final int gradationTextColor;
    private final float gradationTextSize;
    private final float gradationTextGap;
    private final int partColor;
    private final float partHeight;
    private final int indicatorLineColor;
    private final float indicatorLineWidth;
    private final float indicatorTriangleSideLen;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path trianglePath = new Path();
    private final List<ColorTimePart> timePartList = new ArrayList<>();

    private final OverScroller scroller;
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    /** Pixels per second of the day; pinching changes it between the two bounds below. */
    private float pixelsPerSecond;
    /**
     * Smallest pixel gap allowed between ticks; it also sets the zoom-in limit in onScale.
     */
    private final float minGap;

    /**
     * A float, so drags and flings finer than a second add up; it is rounded only when read or
     * reported.
     */
    private float currentTime;
    private float downX;
    private float lastX;
    /**
     * Dragging starts only after the finger passes the touch slop. Scaling turns on with a second
     * finger and stays on until the gesture ends, so one gesture never switches back to dragging.
     */
    private boolean dragging;
    private boolean flinging;
    private boolean scaling;

    @Nullable
    private OnTimeChangedListener listener;

    public TimeRuleView(Context context) {
        this(context, null);
    }

    public TimeRuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeRuleView, defStyleAttr, 0);
        bgColor = ta.getColor(R.styleable.TimeRuleView_zjun_bgColor, Color.parseColor("#EEEEEE"));
        gradationColor = ta.getColor(R.styleable.TimeRuleView_zjun_gradationColor, Color.GRAY);
        gradationWidth = ta.getDimension(R.styleable.TimeRuleView_trv_gradationWidth, dp(1));
        secondLen = ta.getDimension(R.styleable.TimeRuleView_trv_secondLen, dp(3));
        minuteLen = ta.getDimension(R.styleable.TimeRuleView_trv_minuteLen, dp(5));
        hourLen = ta.getDimension(R.styleable.TimeRuleView_trv_hourLen, dp(10));
        gradationTextColor = ta.getColor(R.styleable.TimeRuleView_trv_gradationTextColor, Color.GRAY);
        gradationTextSize = ta.getDimension(R.styleable.TimeRuleView_trv_gradationTextSize, sp(12));
        gradationTextGap = ta.getDimension(R.styleable.TimeRuleView_trv_gradationTextGap, dp(2));
        partColor = ta.getColor(R.styleable.TimeRuleView_trv_partColor, Color.parseColor("#F58D24"));
        partHeight = ta.getDimension(R.styleable.TimeRuleView_trv_partHeight, dp(20));
        indicatorLineColor = ta.getColor(R.styleable.TimeRuleView_zjun_indicatorLineColor, Color.parseColor("#2196F3"));
        indicatorLineWidth = ta.getDimension(R.styleable.TimeRuleView_zjun_indicatorLineWidth, dp(1));
        indicatorTriangleSideLen = ta.getDimension(R.styleable.TimeRuleView_trv_indicatorTriangleSideLen, dp(15));
        // Clamped like every other write, so an attribute outside 0..86400 lands at the nearer
        // end.
        currentTime = clamp(ta.getInt(R.styleable.TimeRuleView_trv_currentTime, 0));
        ta.recycle();

        textPaint.setColor(gradationTextColor);
        textPaint.setTextSize(gradationTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        minGap = dp(6);
        // One minute tick every 8 dp to start with.
        pixelsPerSecond = dp(8) / 60f;

        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom-out stops when the whole day fits the width, e.g. 1080 px / 86400 = 0.0125
                // px/s; before layout the width is 0 and the current scale is the floor. Zoom-in
                // stops at minGap*4/10: with minGap 18 px that is 7.2 px/s, which puts 10-second
                // ticks 72 px apart.
                float whole = getWidth() > 0 ? getWidth() / (float) MAX_TIME_VALUE : pixelsPerSecond;
                pixelsPerSecond = Math.max(whole, Math.min(minGap * 4 / TICK_STEPS[0],
                        pixelsPerSecond * detector.getScaleFactor()));
                invalidate();
                return true;
            }
        });
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    /**
     * Both ends are inclusive, so 86400, labelled 24:00, is reachable.
     */
    private static float clamp(float time) {
        return Math.max(0, Math.min(MAX_TIME_VALUE, time));
    }

    public void setOnTimeChangedListener(@Nullable OnTimeChangedListener listener) {
        this.listener = listener;
    }

    /** The second of the day under the indicator. */
    public int getCurrentTime() {
        return Math.round(currentTime);
    }

    /** Moves the ruler to the given second of the day without telling the listener. */
    public void setCurrentTime(int time) {
        // A running fling would overwrite the new value on its next frame, so it is stopped here,
        // without onTimeChangedEnd.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
            flinging = false;
        }
        currentTime = clamp(time);
        invalidate();
    }

    public void clearTimePartList() {
        timePartList.clear();
        invalidate();
    }

    /**
     * Appends to the parts already held; call clearTimePartList first to replace them. A null list
     * only redraws.
     */
    public void addTimePartList(List<ColorTimePart> parts) {
        if (parts != null) {
            timePartList.addAll(parts);
        }
        invalidate();
    }

    /** "HH:mm:ss" of a second of the day, e.g. 3725 gives "01:02:05". */
    public static String formatTimeHHmmss(int timeValue) {
        // Hours do not wrap, so 86400 gives "24:00:00".
        int hour = timeValue / 3600;
        int minute = timeValue % 3600 / 60;
        int second = timeValue % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    private static String formatTimeHHmm(int timeValue) {
        return String.format(Locale.US, "%02d:%02d", timeValue / 3600, timeValue % 3600 / 60);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the triangle, an hour tick, a label with a gap on each side, and the part
        // strip; resolveSize keeps this height unless the parent's spec overrides it.
        int wanted = (int) (indicatorTriangleSideLen + hourLen + gradationTextGap * 2 + gradationTextSize + partHeight);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(bgColor);
        float centerX = width / 2f;
        // Seconds at the two edges: a width of 1080 px at 0.4 px/s gives 540 / 0.4 = 1350 s on
        // each side, so at 3600 the view shows 2250 to 4950.
        float leftTime = currentTime - centerX / pixelsPerSecond;
        float rightTime = currentTime + centerX / pixelsPerSecond;

        // recorded parts along the bottom
        paint.setStyle(Paint.Style.FILL);
        for (ColorTimePart part : timePartList) {
            if (part.endTime < leftTime || part.startTime > rightTime) continue;
            paint.setColor(part.color != 0 ? part.color : partColor);
            float l = centerX + (part.startTime - currentTime) * pixelsPerSecond;
            float r = centerX + (part.endTime - currentTime) * pixelsPerSecond;
            // Clipped to the view, and at least 1 px wide so a very short or empty part still
            // shows.
            canvas.drawRect(Math.max(0, l), height - partHeight, Math.min(width, Math.max(r, l + 1)), height, paint);
        }

        // ticks from the top edge, labels under the hour-long ones
        int tickStep = TICK_STEPS[TICK_STEPS.length - 1];
        // The finest step whose spacing reaches minGap wins. At 0.4 px/s with minGap 18 px, 10 s
        // gives 4 px and 30 s gives 12 px, so 60 s (24 px) is chosen; if no step reaches minGap,
        // 3600 is kept.
        for (int step : TICK_STEPS) {
            if (step * pixelsPerSecond >= minGap) {
                tickStep = step;
                break;
            }
        }
        float labelWidth = textPaint.measureText("00:00") * 1.5f;
        int labelStep = LABEL_STEPS[LABEL_STEPS.length - 1];
        for (int step : LABEL_STEPS) {
            // The label step must also be at least the tick step, and every such label step is a
            // multiple of it, so each label falls on a drawn tick. E.g. at 0.4 px/s with a 90 px
            // label width, 60 s gives 24 px and 300 s gives 120 px, so labels come every 5
            // minutes.
            if (step * pixelsPerSecond >= labelWidth && step >= tickStep) {
                labelStep = step;
                break;
            }
        }
        paint.setColor(gradationColor);
        paint.setStrokeWidth(gradationWidth);
        // Rounded down to a tick boundary so ticks sit on whole multiples of the step: a leftTime
        // of 2250 with 60 s ticks starts at 2220, just off the left edge.
        int first = Math.max(0, (int) (leftTime / tickStep) * tickStep);
        // Capped at 86400, so the 24:00 tick is the last one drawn.
        int last = (int) Math.min(MAX_TIME_VALUE, rightTime);
        for (int t = first; t <= last; t += tickStep) {
            float x = centerX + (t - currentTime) * pixelsPerSecond;
            float len = t % labelStep == 0 ? hourLen : (t % 60 == 0 ? minuteLen : secondLen);
            canvas.drawLine(x, 0, x, len, paint);
            if (t % labelStep == 0) {
                canvas.drawText(formatTimeHHmm(t), x, hourLen + gradationTextGap + gradationTextSize, textPaint);
            }
        }

        // fixed indicator: a line down the middle with a triangle on top
        paint.setColor(indicatorLineColor);
        paint.setStrokeWidth(indicatorLineWidth);
        canvas.drawLine(centerX, 0, centerX, height, paint);
        float half = indicatorTriangleSideLen / 2f;
        trianglePath.reset();
        trianglePath.moveTo(centerX - half, 0);
        trianglePath.lineTo(centerX + half, 0);
        // An equilateral triangle pointing down; its height is half the side times the square root
        // of 3.
        trianglePath.lineTo(centerX, (float) (half * Math.sqrt(3)));
        trianglePath.close();
        canvas.drawPath(trianglePath, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first, so a pinch is tracked whichever branch runs
        // below.
        scaleDetector.onTouchEvent(event);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a fling where it is and reports that position as the end value.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                if (flinging) {
                    flinging = false;
                    notifyEnd();
                }
                dragging = false;
                scaling = false;
                downX = event.getX();
                lastX = downX;
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                scaling = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // While pinching, only lastX follows the finger, so the ruler does not jump when
                // the pinch ends.
                if (scaling || event.getPointerCount() > 1) {
                    lastX = event.getX();
                    break;
                }
                float x = event.getX();
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                    // Dragging restarts from this point, so the slop distance is not counted as
                    // movement.
                    lastX = x;
                }
                if (dragging) {
                    // A finger moving right gives a negative amount and moves back in time: 20 px
                    // at 0.4 px/s is 50 s.
                    moveBy(lastX - x);
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getXVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // the scroller works in pixels: current time times the scale
                    int start = Math.round(currentTime * pixelsPerSecond);
                    // Negated so the fling keeps the drag's direction. The bounds are the day in
                    // pixels, e.g. at 0.4 px/s a fling from 1440 (3600 s) is limited to 0..34560.
                    scroller.fling(start, 0, (int) -velocity, 0, 0,
                            Math.round(MAX_TIME_VALUE * pixelsPerSecond), 0, 0);
                    flinging = true;
                    postInvalidateOnAnimation();
                } else if (dragging || scaling) {
                    notifyEnd();
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging || scaling) {
                    notifyEnd();
                }
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Also clears dragging and scaling; flinging is left alone so computeScroll can finish the
     * fling.
     */
    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
        scaling = false;
    }

    private void moveBy(float pixels) {
        float time = clamp(currentTime + pixels / pixelsPerSecond);
        // At either end the clamped value stops changing, so dragging past the end sends no
        // further callbacks.
        if (time != currentTime) {
            currentTime = time;
            invalidate();
            if (listener != null) {
                listener.onTimeChanged(getCurrentTime());
            }
        }
    }

    private void notifyEnd() {
        if (listener != null) {
            listener.onTimeChangedEnd(getCurrentTime());
        }
    }

    @Override
    public void computeScroll() {
        if (!flinging) return;
        if (scroller.computeScrollOffset()) {
            // Converts pixels back to seconds with the scale the fling started at; a new touch
            // stops the fling before any pinch can change that scale.
            currentTime = clamp(scroller.getCurrX() / pixelsPerSecond);
            if (listener != null) {
                listener.onTimeChanged(getCurrentTime());
            }
            postInvalidateOnAnimation();
        } else {
            // The fling is over, and its end is reported once.
            flinging = false;
            notifyEnd();
        }
    }
}
