/*
 * Adapter-backed horizontal strip. fill rebuilds one child per adapter item whenever the adapter
 * is set or reports a change. onMeasure sums the children's natural widths, and onLayout places
 * them edge to edge and records the total as contentWidth, which scrollTo clamps against. A click
 * on a child becomes an item click at that child's index.
 */
package com.rensavex.excel.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A one-row list: the adapter's views side by side, left to right, scrolled by scrollTo(x).
 * Tapping a view reports it through the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * selection is only stored here. getSelectedView reads it as a child index and returns null
     * when it is out of range.
     */
    private int selection = INVALID_POSITION;
    private int contentWidth;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // The previous adapter is unregistered so that its later changes no longer refill this
            // view.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Children are cleared before fill, so the new adapter is offered no convert views from
        // the old one.
        removeAllViewsInLayout();
        fill();
    }

    @Override
    public View getSelectedView() {
        return selection >= 0 && selection < getChildCount() ? getChildAt(selection) : null;
    }

    @Override
    public void setSelection(int position) {
        selection = position;
    }

    /** Scrolls the strip so that x is at its left edge, kept within the content. */
    public void scrollTo(int x) {
        // contentWidth comes from the last layout, so before any layout x clamps to 0. With
        // content 1000 and width 400, x = 700 scrolls to 600. If the content is narrower than the
        // view, the scroll stays at 0.
        scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())), 0);
    }

    // One child per adapter item; the current children are offered back as convert views.
    private void fill() {
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Reuse goes by position: item i is offered the view that sat at index i, or null past
            // the old child count.
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            child.setOnClickListener(this::onChildClick);
            LayoutParams lp = child.getLayoutParams();
            addViewInLayout(child, i, lp != null ? lp : generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    private void onChildClick(View child) {
        int position = indexOfChild(child);
        // The child index equals the adapter position because fill adds children in item order.
        performItemClick(child, position, adapter.getItemId(position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The width is passed as unspecified so each child takes its natural width. The
            // strip's own width spec limits only the total, through resolveSize.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Recorded on every layout so that scrollTo clamps against the current content.
        contentWidth = left + getPaddingRight();
    }
}
