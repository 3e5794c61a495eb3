/*
 * Draws letter headers for a RecyclerView whose rows are grouped by ContactAdapter.getFirstChar.
 * getItemOffsets reserves a header's height above each row whose letter differs from the row
 * before. onDraw paints headers into those gaps, and onDrawOver paints the first visible row's
 * header pinned over the top of the list. A single header view is inflated lazily and reused for
 * every header, with its text rebound and its size re-measured on each use.
 */
package com.zaldezo.app.addressview.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldezo.app.addressview.adapter.ContactAdapter;
import com.zaldezo.app.databinding.ItemHeaderBinding;

/**
 * Puts an item_header with the index letter above the first row of each letter, and keeps the
 * current letter's header pinned at the top of the list until the next one pushes it up.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final ContactAdapter adapter;
    /**
     * Shared by every header; each headerFor call rebinds its text, so a returned view is valid
     * only until the next call.
     */
    private ItemHeaderBinding header;

    public StickyHeaderDecoration(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean startsGroup(int position) {
        // Position 0 always starts a group; a later position starts one when its letter differs
        // from the row above.
        return position == 0 || adapter.getFirstChar(position) != adapter.getFirstChar(position - 1);
    }

    /** The header view holding the letter of position, measured and laid out to the list's width. */
    private View headerFor(RecyclerView parent, int position) {
        if (header == null) {
            header = ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        View view = header.getRoot();
        header.tvHeader.setText(String.valueOf(adapter.getFirstChar(position)));
        // The width matches the list's inner width; the height is left unspecified so the header
        // takes its own layout height.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at the origin lets draw() place the view with a canvas translate.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private static void draw(Canvas c, RecyclerView parent, View view, int top) {
        // save and restore keep the translate from shifting later drawing.
        c.save();
        c.translate(parent.getPaddingLeft(), top);
        view.draw(c);
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            // Only group starts get a gap; other rows keep a zero offset.
            outRect.top = headerFor(parent, position).getHeight();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
                View view = headerFor(parent, position);
                // The header fills the gap right above its row, so it scrolls with that row.
                draw(c, parent, view, child.getTop() - view.getHeight());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The header pinned at the top belongs to the first attached child's letter.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        View view = headerFor(parent, position);
        // By default the pinned header rests at the list's top padding.
        int top = parent.getPaddingTop();
        // The next letter's first row pushes the pinned header up as it reaches it.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int next = parent.getChildAdapterPosition(child);
            if (next != RecyclerView.NO_POSITION && startsGroup(next)) {
                // The pinned header's bottom meets the next header's top: with a 40 px header and
                // the next group's row at 60, top becomes min(0, 60 - 80) = -20, so it ends at 20
                // where the next header begins.
                top = Math.min(top, child.getTop() - 2 * view.getHeight());
                break;
            }
        }
        draw(c, parent, view, top);
    }
}
