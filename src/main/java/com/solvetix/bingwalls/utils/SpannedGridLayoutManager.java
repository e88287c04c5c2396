/*
 * Places adapter items on a grid of spanCount columns where an item may cover several columns and
 * rows, and lays out and recycles whole row blocks during vertical scrolling. onLayoutChildren
 * computes the cell height and pixel column edges, then assigns each position a SpanPosition and
 * records the start position of every row, and finally fills the screen through layoutRow.
 * scrollVerticallyBy adds the block that is about to enter one edge and recycles the block leaving
 * the other, keeping the first and last visible row and position fields in step. scrollToPosition
 * sets pendingScroll, which the next layout pass consumes. Spans come only from the LayoutParams
 * of children attached during layout, so other items are placed as 1x1.
 */
package com.solvetix.bingwalls.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SpannedGridSmoothScroller;

import com.solvetix.bingwalls.R;

import java.util.ArrayList;

/**
 * RecyclerView layout manager which provides similar functionality to GridLayoutManager,
 * except that elements are allowed to span multiple columns and/or rows.
 * <p>
 * The spans of each element are kept in its {@link LayoutParams}.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Number of columns; the content width is divided by this, and leftover pixels are spread over
     * the columns.
     */
    public int spanCount = 1;
    /**
     * Width-to-height ratio of one cell, parsed from the "w:h" attribute in the constructor.
     */
    public float aspectRatio = 1;

    /**
     * Height in pixels of one row, derived from column width and aspectRatio on every
     * onLayoutChildren pass and reset to 0 on adapter change.
     */
    public int cellSize;

    /**
     * Adapter positions of the first and last attached children; children are kept in position
     * order, so a child's index is its position minus firstVisiblePosition.
     */
    public int firstVisiblePosition, lastVisiblePosition;
    /**
     * Rows of those positions, used to pick the row to add or recycle while scrolling.
     */
    public int firstVisibleRow, lastVisibleRow;
    /**
     * Placement of each position (row, column and both spans), rebuilt by onLayoutChildren.
     */
    public SparseArray<SpanPosition> spanPositions;
    /**
     * Start position of each row, indexed by row; a row reached only by a taller item keeps the
     * start of that item's row, so equal neighbouring values mark rows laid out together as one
     * block.
     */
    public ArrayList<Integer> rowStarts;
    /**
     * Total rows, the largest bottom row over all columns.
     */
    public int rowCount;
    /**
     * Pixel x of each column edge, spanCount + 1 entries beginning at the left padding; a span
     * from column c over n columns is columnOffsets[c + n] - columnOffsets[c] wide.
     */
    public int[] columnOffsets;

    /**
     * Set by scrollToPosition so the next layout puts firstVisibleRow at the top instead of
     * keeping the old offset.
     */
    public boolean pendingScroll;
    /**
     * Reused buffer for the decoration insets of the child being measured in layoutRow.
     */
    public final Rect decorInsets = new Rect();

    /**
     * The four-argument signature is the one RecyclerView looks up for a layout manager named in
     * XML. It reads spanCount and a "w:h" aspect ratio and throws when the ratio cannot be parsed.
     */
    @Keep
    public SpannedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpannedGridLayoutManager, defStyleAttr, defStyleRes);

        spanCount = a.getInt(R.styleable.SpannedGridLayoutManager_spanCount, 1);
        String aspectRatioWidthToHeight = a.getString(R.styleable.SpannedGridLayoutManager_aspectRatio);
        boolean parsed = false;
        if (aspectRatioWidthToHeight != null) {
            int colonIndex = aspectRatioWidthToHeight.indexOf(':');
            // A colon in the last place is rejected here; a colon in the first place leaves w
            // empty and fails the length check below.
            if (colonIndex >= 0 && colonIndex < aspectRatioWidthToHeight.length() - 1) {
                String w = aspectRatioWidthToHeight.substring(0, colonIndex);
                String h = aspectRatioWidthToHeight.substring(colonIndex + 1);
                if (w.length() > 0 && h.length() > 0) {
                    try {
                        float width = Float.parseFloat(w);
                        float height = Float.parseFloat(h);
                        if (width > 0 && height > 0) {
                            // Example: "3:2" gives 1.5, so each cell is two thirds as tall as a
                            // column is wide.
                            aspectRatio = Math.abs(width / height);
                            parsed = true;
                        }
                    } catch (NumberFormatException e) {
                        // Ignore
                    }
                }
            }
        }
        // A missing attribute, a missing colon, a non-number or a side that is not positive all
        // reach this throw.
        if (!parsed) {
            throw new IllegalArgumentException("Could not parse aspect ratio: '" + aspectRatioWidthToHeight + "'");
        }
        a.getInt(0, 1);

        a.recycle();

        setAutoMeasureEnabled(true);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Targets past the end are clamped to the last item before SpannedGridSmoothScroller is
        // started.
        if (position >= getItemCount()) {
            position = getItemCount() - 1;
        }

        RecyclerView.SmoothScroller linearSmoothScroller = new SpannedGridSmoothScroller(this, recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Temporary  structure for saving item span parameters before actually laying out items.
     */
    public static final class SpanSize {
        /**
         * Shared by every item that has no attached child to supply spans, so it must stay 1x1.
         */
        public static final SpanSize DEFAULT_SIZE = new SpanSize(1, 1);
        public int columnSpan;
        public int rowSpan;

        public SpanSize(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    public final int getRowOf(int position) {
        // This needs a finished onLayoutChildren pass, because spanPositions is null before it and
        // after onAdapterChanged.
        // Positions past the end give -1.
        return position < spanPositions.size() ? spanPositions.get(position).row : -1;
    }

    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no children there is nothing to move, and zero dy reports no scroll.
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        // Top of the topmost child; the scroll limits and the position of new rows are measured
        // from it.
        int first = getDecoratedTop(getChildAt(0));

        if (dy < 0) {
            // scrolling down
            if (firstVisibleRow == 0) {
                int topBoundary = getPaddingTop() - first;
                // While row 0 is visible, dy is limited so the first child's top stops at the
                // value of getPaddingTop().
                dy = Math.max(dy, -topBoundary);
            }

            // When the first child's top would come to 0 or below, the row above is added; first -
            // firstVisibleRow * cellSize is where row 0 would sit, and layoutRow adds row *
            // cellSize to that.
            if (first - dy >= 0) {
                int prevRow = firstVisibleRow - 1;
                if (prevRow >= 0) {
                    layoutRow(prevRow, first - firstVisibleRow * cellSize, recycler, state);
                }
            }

            // The first child of the last visible row is found by position difference, which
            // depends on children staying in position order.
            View v = getChildAt(getRowStart(lastVisibleRow) - firstVisiblePosition);
            int topEdge = getDecoratedTop(v);

            // The last row is recycled once its top would pass the height.
            if (topEdge - dy > getHeight()) {
                recycleRow(lastVisibleRow, recycler, state);
            }

        } else {
            // scrolling up
            int last = getDecoratedBottom(getChildAt(getChildCount() - 1));

            // Only once the last item is attached can the bottom edge be known, so the cap applies
            // only then.
            if (lastVisiblePosition == getItemCount() - 1) {
                int bottomBoundary = last - getHeight();
                // At the last item, dy is capped at last - height + bottom padding and never goes negative, so
                // scrolling stops at the end.
                dy = Math.min(dy, Math.max(bottomBoundary + getPaddingBottom(), 0));
            }

            // If the bottom edge would move above the view height, the next block below is laid
            // out with the same row 0 offset as above.
            if (last - dy < getHeight()) {
                int nextRow = lastVisibleRow + 1;
                if (nextRow < getRowStartCount()) {
                    layoutRow(nextRow, first - firstVisibleRow * cellSize, recycler, state);
                }
            }

            // Bottom of the last item in the first visible row; once it would pass above 0, that
            // whole row block is recycled.
            int p = getLastPositionInRow(firstVisibleRow, state);
            first = getDecoratedBottom(getChildAt(p - firstVisiblePosition));
            if (first - dy < 0) {
                recycleRow(firstVisibleRow, recycler, state);
            }
        }
        // The dy actually consumed is returned; a value smaller than requested tells RecyclerView
        // an edge was reached.
        offsetChildrenVertical(-dy);

        return dy;
    }

    @Override
    public final int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        } else {
            int paddingEdge = getPaddingTop();
            // Example: top padding 0, firstVisibleRow 4, cellSize 300 and a first child top of -120 give
            // an offset of 1320.
            return paddingEdge + firstVisibleRow * cellSize - getDecoratedTop(getChildAt(0));
        }
    }

    @Override
    public final int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    /**
     * The range assumes every row is cellSize tall: top padding 0, bottom padding 0, 10 rows and
     * cellSize 300 give 3000.
     */
    @Override
    public final int computeVerticalScrollRange(RecyclerView.State state) {
        if (rowStarts == null) {
            return 0;
        }

        return getPaddingTop() + cellSize * getRowStartCount() + getPaddingBottom();
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // New params carry spans of 0 until layoutRow writes the placed spans into them.
        return new LayoutParams();
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // Margins are kept when the source params have them.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    /**
     * Shrinks an EXACTLY or AT_MOST spec by the padding and margins on both sides; UNSPECIFIED
     * specs and zero insets pass through. Example: EXACTLY 300 with padding 8 and margins 4 gives
     * EXACTLY 288.
     */
    public final int getChildMeasureSpec(int childSize, int padding, int margins) {
        if (padding != 0 || margins != 0) {
            int mode = View.MeasureSpec.getMode(childSize);
            if (mode != View.MeasureSpec.EXACTLY && mode != View.MeasureSpec.AT_MOST) return childSize;
            int size = View.MeasureSpec.getSize(childSize) - padding - margins;
            return View.MeasureSpec.makeMeasureSpec(size, mode);
        }
        return childSize;
    }

    /**
     * Lays out the block that begins at row, which also covers any following rows sharing its
     * start position, placing each item at offset + row * cellSize. It returns the block height in
     * pixels, or 0 when any item in it is being removed, so the fill loop in onLayoutChildren lays
     * out more rows. Example: a block from row 2 whose last item is on row 3 with rowSpan 1 and
     * cellSize 300 returns (3 + 1 - 2) * 300 = 600.
     */
    public final int layoutRow(int row, int offset, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int start = getRowStart(row);
        int end = getLastPositionInRow(row, state);
        // Rows above the visible range are inserted at child index 0, so children stay in position
        // order. findViewByPosition and the scroll code rely on getChildAt(position - firstVisiblePosition).
        int index = row < firstVisibleRow ? 0 : getChildCount();
        boolean anyItemRemoved = false;
        for (int i = start; i <= end; i++) {
            View view = recycler.getViewForPosition(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            anyItemRemoved |= lp.isItemRemoved();
            SpanPosition spanPosition = spanPositions.get(i);

            addView(view, index);
            index += 1;
            // Width of the item's columns; because remainder pixels are spread, spans of equal
            // size can differ by one pixel.
            int spanWidth = columnOffsets[spanPosition.column + spanPosition.columnSpan] - columnOffsets[spanPosition.column];
            int widthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(spanWidth, View.MeasureSpec.EXACTLY, 0, lp.width, false);
            int heightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(cellSize * spanPosition.rowSpan, View.MeasureSpec.EXACTLY, 0, lp.height, true);
            calculateItemDecorationsForChild(view, decorInsets);
            lp = (LayoutParams) view.getLayoutParams();

            // Margins and decoration insets are taken out of the span, so the view plus its insets
            // fills its cells.
            view.measure(
                    getChildMeasureSpec(widthSpec, lp.leftMargin + decorInsets.left, lp.rightMargin + decorInsets.right),
                    getChildMeasureSpec(heightSpec, lp.topMargin + decorInsets.top, lp.bottomMargin + decorInsets.bottom));

            // Left and top already include the margin; right and bottom add the decorated size,
            // and the insets are removed again when the view is laid out.
            int left = columnOffsets[spanPosition.column] + lp.leftMargin;
            int top = offset + spanPosition.row * cellSize + lp.topMargin;
            int right = left + getDecoratedMeasuredWidth(view);
            int bottom = top + getDecoratedMeasuredHeight(view);

            view.layout(left + decorInsets.left, top + decorInsets.top, right - decorInsets.right, bottom - decorInsets.bottom);

            // The spans are written back because onLayoutChildren reads spans only from attached children.
            lp.columnSpan = spanPosition.columnSpan;
            lp.rowSpan = spanPosition.rowSpan;
        }

        // The visible range grows to include a block added above or below it.
        if (start < firstVisiblePosition) {
            firstVisiblePosition = start;
            firstVisibleRow = getRowOf(start);
        }
        if (end > lastVisiblePosition) {
            lastVisiblePosition = end;
            lastVisibleRow = getRowOf(end);
        }

        if (anyItemRemoved) {
            return 0;
        } else {
            SpanPosition startPosition = spanPositions.get(start);
            SpanPosition endPosition = spanPositions.get(end);

            return (endPosition.row + endPosition.rowSpan - startPosition.row) * cellSize;
        }
    }

    /**
     * Moves firstVisibleRow back far enough to fill the last screenful, then collapses the visible
     * range to that row's first position so layoutRow can grow it again.
     */
    public final void updateVisibleRange() {
        // Example: height 1920 and cellSize 300 give ceil(6.4) = 7 rows.
        int rowsOnScreen = (int) Math.ceil(getHeight() / (float) cellSize);

        // Example: rowCount 20 and 7 rows on screen look at row 13, then take the row where that
        // row's block begins, which can be earlier when a tall item reaches into row 13.
        int firstRow = rowCount < rowsOnScreen ? 0 : getRowOf(getRowStart(rowCount - rowsOnScreen));
        if (firstVisibleRow > firstRow) {
            firstVisibleRow = firstRow;
        }
        firstVisiblePosition = getRowStart(firstVisibleRow);
        lastVisibleRow = firstVisibleRow;
        lastVisiblePosition = firstVisiblePosition;
    }

    @Override
    public final void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Every child and all cached placement is dropped, since positions refer to the old
        // adapter.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            removeViewAt(i);
        }
        spanPositions = null;
        rowStarts = null;
        firstVisibleRow = firstVisiblePosition = lastVisibleRow = lastVisiblePosition = 0;
        cellSize = 0;
        pendingScroll = false;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Example: width 1080, no padding, spanCount 3 and aspectRatio 1.5 give 360, then a
        // cellSize of 240.
        cellSize = (int) Math.floor((getWidth() - getPaddingLeft() - getPaddingRight()) / spanCount);
        cellSize = (int) Math.floor(cellSize * (1 / aspectRatio));

        columnOffsets = new int[spanCount + 1];
        int total = getWidth() - getPaddingLeft() - getPaddingRight();
        int used = 0;
        columnOffsets[0] = getPaddingLeft();
        int columnWidth = total / spanCount;
        int remainder = total % spanCount;
        // An error accumulator hands the remainder pixels to some columns so the last edge meets
        // the right padding. Example: total 1000 and spanCount 3 give width 333 and remainder 1;
        // offsets 0, 333, 666 and 1000, with the last column one pixel wider.
        for (int i = 1, loc = 0; i <= spanCount; i++) {
            loc += remainder;
            if (loc > 0 && spanCount - loc < remainder) {
                used += columnWidth + 1;
                loc -= spanCount;
            } else {
                used += columnWidth;
            }

            columnOffsets[i] = columnOffsets[0] + used;
        }

        int itemCount = state.getItemCount();

        spanPositions = new SparseArray<>(itemCount);
        rowStarts = new ArrayList<>();
        int row = 0, col = 0;
        addRowStart(row, 0);

        // tops[c] is the first row that column c has free; items skip columns still covered by a
        // taller item above.
        int[] tops = new int[spanCount];
        for (int i = 0; i < itemCount; i++) {
            SpanSize spanSize = SpanSize.DEFAULT_SIZE;

            for (int c = 0; c < getChildCount(); c++) {
                View child = getChildAt(c);
                if (i == getPosition(child)) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    spanSize = new SpanSize(lp.columnSpan, lp.rowSpan);
                    break;
                }
            }

            // A span wider than the grid is cut to spanCount so the item fits in one row.
            if (spanSize.columnSpan > spanCount) {
                spanSize.columnSpan = spanCount;
            }

            // An item that does not fit in the remaining columns starts a new row, and the loop
            // moves right past occupied columns, wrapping again if needed. Example: spanCount 3,
            // item 0 is 2x2 at columns 0 and 1, item 1 is 1x1 at column 2; item 2 wraps to row 1,
            // skips columns 0 and 1 (tops 2) and lands at column 2.
            boolean fullRow = col + spanSize.columnSpan > spanCount;
            while (true) {
                if (fullRow) {
                    col = 0;
                    row = row + 1;
                    addRowStart(row, i);
                }

                if (tops[col] > row) {
                    col++;
                    if (col + spanSize.columnSpan > spanCount) {
                        fullRow = true;
                    } else {
                        fullRow = false;
                    }
                } else {
                    break;
                }
            }
            spanPositions.put(i, new SpanPosition(
                    row, spanSize.rowSpan,
                    col, spanSize.columnSpan));

            for (int s = 0; s < spanSize.columnSpan; s++) {
                tops[col + s] = row + spanSize.rowSpan;
            }

            // Rows covered by a tall item get the start position of its row unless they already
            // have one, joining them into one block.
            if (spanSize.rowSpan > 1) {
                int startRowPosition = getRowStart(row);
                for (int c = 1; c < spanSize.rowSpan; c++) {
                    addRowStart(row + c, startRowPosition);
                }
            }

            col += spanSize.columnSpan;
        }

        rowCount = tops[0];
        for (int top : tops) {
            if (top > rowCount) {
                rowCount = top;
            }
        }
        // if is empty
        if (state.getItemCount() == 0) {
            // rowStarts still holds row 0 at position 0, so updateVisibleRange resets the visible
            // positions to 0.
            detachAndScrapAttachedViews(recycler);
            firstVisibleRow = 0;
            updateVisibleRange();
        } else {
            // scrolledBy is the y where row 0 sits; with no children and no pending scroll it is
            // the top padding.
            int scrolledBy = getPaddingTop();
            int topVisibleOffset = 0;
            // pendingScroll comes from scrollToPosition and puts firstVisibleRow at the top. Otherwise the
            // current offset of the first child is kept.
            if (pendingScroll) {
                scrolledBy = -firstVisibleRow * cellSize;
                pendingScroll = false;
            } else if (getChildCount() != 0) {
                // The first child's current top is kept so a relayout does not jump.
                topVisibleOffset = getDecoratedTop(getChildAt(0));
                scrolledBy = topVisibleOffset - firstVisibleRow * cellSize;
                updateVisibleRange();
            }
            detachAndScrapAttachedViews(recycler);

            int index = firstVisibleRow;
            int space = getHeight() - topVisibleOffset;
            itemCount = state.getItemCount() - 1;
            // Blocks are laid out from firstVisibleRow down until the space is used or the last
            // item is attached.
            while (space > 0 && lastVisiblePosition < itemCount) {
                space -= layoutRow(index, scrolledBy, recycler, state);
                // Row indexes that share the block's start were laid out with it, so the loop
                // skips to the next distinct start.
                row = getRowStart(index);
                do {
                    index++;
                } while (index < getRowStartCount() && getRowStart(index) == row);
            }
        }
    }

    @Override
    public final void scrollToPosition(int position) {
        if (position >= getItemCount()) {
            position = getItemCount() - 1;
        }

        firstVisibleRow = getRowOf(position);
        updateVisibleRange();
        // The flag is read and cleared by the next onLayoutChildren pass.
        pendingScroll = true;
        // All children are removed now, so the next layout lays rows out again from the new
        // firstVisibleRow.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            removeViewAt(i);
        }
        requestLayout();
    }

    /**
     * Skips following rows that share the start, then returns the position before the next
     * distinct start, or the last item. Example: row starts [0, 0, 3, 5] and row 0 give 3 - 1 = 2.
     */
    public final int getLastPositionInRow(int row, RecyclerView.State state) {
        int start = getRowStart(row);
        int end = row + 1;
        while (end < getRowStartCount() && getRowStart(end) == start) {
            end++;
        }
        return (end != getRowStartCount() ? getRowStart(end) : state.getItemCount()) - 1;
    }

    public final int getRowStart(int row) {
        return rowStarts.get(row);
    }

    /**
     * Appends only for a row not yet recorded; callers pass rows in increasing order, so the list
     * index equals the row.
     */
    public final void addRowStart(int row, int start) {
        if (getRowStartCount() < row + 1) {
            rowStarts.add(start);
        }
    }

    public final int getRowStartCount() {
        return rowStarts.size();
    }

    /**
     * Children are removed from the end of the block backwards so the indexes still to be removed
     * stay valid; afterwards the visible range is shrunk past the removed block.
     */
    public final void recycleRow(int row, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int start = getRowStart(row), end = getLastPositionInRow(row, state);
        for (int i = end; i >= start; i--) {
            removeAndRecycleViewAt(i - firstVisiblePosition, recycler);
        }

        if (row == firstVisibleRow) {
            firstVisiblePosition = end + 1;
            firstVisibleRow = getRowOf(firstVisiblePosition);
        }
        if (row == lastVisibleRow) {
            lastVisiblePosition = start - 1;
            lastVisibleRow = getRowOf(lastVisiblePosition);
        }
    }


    @Override
    public final View findViewByPosition(int position) {
        // Positions outside the attached range give null; others are found by index because
        // children stay in position order.
        if (position < firstVisiblePosition || position > lastVisiblePosition) {
            return null;
        }
        return getChildAt(position - firstVisiblePosition);
    }

    /**
     * Spans written by layoutRow and read back by onLayoutChildren for attached children.
     */
    @SuppressWarnings("unused")
    public static final class LayoutParams extends RecyclerView.LayoutParams {
        public int columnSpan;
        public int rowSpan;

        public LayoutParams() {
            super(WRAP_CONTENT, WRAP_CONTENT);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);

        }
    }

    /**
     * Fixed placement of one position; the constructor takes row, rowSpan, column, columnSpan,
     * which is not the field order.
     */
    public static final class SpanPosition {
        public final int row;
        public final int column;
        public final int columnSpan;
        public final int rowSpan;

        public SpanPosition(int row, int rowSpan, int column, int columnSpan) {
            this.row = row;
            this.rowSpan = rowSpan;
            this.column = column;
            this.columnSpan = columnSpan;
        }
    }
}
