/*
 * Collects every finger stroke in one Path and redraws it on each change; clear() empties the
 * path.
 */
package com.evlevia.staff.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad to sign on with a finger: each touch draws a black stroke, and clear() wipes them all.
 * The screen that owns it draws the view onto a bitmap to save the signature.
 */
public class SignView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // The width is in pixels and is not scaled for screen density.
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo starts a new stroke without joining it to the previous one.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The lift point extends the stroke as well.
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions, such as a cancel, are refused and leave the drawing unchanged.
                return false;
        }
        invalidate();
        // Returning true for the down event is what makes the view receive the move and up events
        // that follow.
        return true;
    }

    public void clear() {
        path.reset();
        invalidate();
    }
}
