/*
 * Draws 27 index characters in equal vertical cells and maps touch positions onto those cells.
 * Touch handling sets the selected cell, which onDraw paints black and the rest grey, and it calls
 * the listener only when the cell under the finger changes.
 */
package com.zaldezo.app.addressview.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A–Z (then '#') index. Touching or dragging over a letter reports it through
 * onCharIndexChanged and onCharIndexSelected; releasing reports onCharIndexSelected(null).
 */
public class CharIndexView extends View {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Upper bound on letter size, 12sp in pixels; a short view shrinks the letters below it.
     */
    private final float maxTextSize;
    /**
     * Cell index under the finger, or -1 when nothing is pressed.
     */
    private int selected = -1;
    private OnCharIndexChangedListener listener;

    public CharIndexView(Context context) {
        this(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each character gets an equal share of the padded height; a 540 px inner height gives 20
        // px cells.
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / CHARS.length();
        // Text fills at most 80% of a cell so neighbours don't touch: 20 px cells give 16 px text
        // unless 12sp is smaller.
        paint.setTextSize(Math.min(maxTextSize, cell * 0.8f));
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Offset from a cell's top to a baseline that centres the glyph vertically, because ascent
        // is negative and descent positive.
        float baseline = cell / 2 - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < CHARS.length(); i++) {
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(CHARS, i, i + 1, x, getPaddingTop() + i * cell + baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Uses the same cell size as onDraw, so a touch maps to the letter drawn there.
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / CHARS.length();
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                // Clamps drags above or below the view to 'A' or '#', so index stays within 0..26.
                index = Math.max(0, Math.min(CHARS.length() - 1, index));
                // Further moves inside the same cell cause no redraw and no callbacks.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onCharIndexChanged(CHARS.charAt(index));
                        listener.onCharIndexSelected(String.valueOf(CHARS.charAt(index)));
                    }
                }
                // Returning true keeps the later events of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the selection greys every letter again on the next draw.
                selected = -1;
                invalidate();
                if (listener != null) {
                    listener.onCharIndexSelected(null);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char index);

        /** The letter under the finger, or null when the finger is lifted. */
        void onCharIndexSelected(String index);
    }
}
