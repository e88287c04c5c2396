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

import app.res.Styleable;
import app.ui.SpannedGridSmoothScroller;

import java.util.ArrayList;

/**
 * RecyclerView layout manager which provides similar functionality to GridLayoutManager,
 * except that elements are allowed to span multiple columns and/or rows.
 * <p>
 * The spans of each element are kept in its {@link LayoutParams}.
 */
public class SpannedGridLayoutManager extends RecyclerView.m_2 {

    public int spanCount = 1;
    public float aspectRatio = 1;

    public int cellSize;

    public int firstVisiblePosition, lastVisiblePosition;
    public int firstVisibleRow, lastVisibleRow;
    public SparseArray<SpanPosition> spanPositions;
    public ArrayList<Integer> rowStarts;
    public int rowCount;
    public int[] columnOffsets;

    public boolean pendingScroll;
    public final Rect decorInsets = new Rect();

    @Keep
    public SpannedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.SpannedGridLayoutManager, defStyleAttr, defStyleRes);

        spanCount = a.getInt(2, 1);
        String aspectRatioWidthToHeight = a.getString(1);
        boolean parsed = false;
        if (aspectRatioWidthToHeight != null) {
            int colonIndex = aspectRatioWidthToHeight.indexOf(':');
            if (colonIndex >= 0 && colonIndex < aspectRatioWidthToHeight.length() - 1) {
                String w = aspectRatioWidthToHeight.substring(0, colonIndex);
                String h = aspectRatioWidthToHeight.substring(colonIndex + 1);
                if (w.length() > 0 && h.length() > 0) {
                    try {
                        float width = Float.parseFloat(w);
                        float height = Float.parseFloat(h);
                        if (width > 0 && height > 0) {
                            aspectRatio = Math.abs(width / height);
                            parsed = true;
                        }
                    } catch (NumberFormatException e) {
                        // Ignore
                    }
                }
            }
        }
        // A missing or malformed ratio fails construction. The string must be "w:h" with both
        // parts positive, e.g. "16:9" gives aspectRatio 1.777.
        if (!parsed) {
            throw new IllegalArgumentException("Could not parse aspect ratio: '" + aspectRatioWidthToHeight + "'");
        }
        a.getInt(0, 1);

        a.recycle();

        j = true;
    }

    @Override
    public final void J0(RecyclerView recyclerView, int position) {
        // The target is clamped to the last item. With no items it becomes -1.
        if (position >= J()) {
            position = J() - 1;
        }

        RecyclerView.w linearSmoothScroller = new SpannedGridSmoothScroller(this, recyclerView.getContext());
        linearSmoothScroller.a = position;
        K0(linearSmoothScroller);
    }

    /**
     * Temporary  structure for saving item span parameters before actually laying out items.
     */
    public static final class SpanSize {
        public static final SpanSize DEFAULT_SIZE = new SpanSize(1, 1);
        public int columnSpan;
        public int rowSpan;

        public SpanSize(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    public final int getRowOf(int position) {
        // This needs a finished l0 pass, because spanPositions is null before it and after a0.
        // Positions past the end give -1.
        return position < spanPositions.size() ? spanPositions.get(position).row : -1;
    }

    @Override
    public final boolean h(RecyclerView.n lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public final int z0(int dy, RecyclerView.s_2 recycler, RecyclerView.x_2 state) {
        if (y() == 0 || dy == 0) {
            return 0;
        }
        int first = H(x(0));

        if (dy < 0) {
            // scrolling down
            if (firstVisibleRow == 0) {
                int topBoundary = Q() - first;
                // While row 0 is visible, dy is limited so the first child's top stops at the
                // value of Q().
                dy = Math.max(dy, -topBoundary);
            }

            if (first - dy >= 0) {
                int prevRow = firstVisibleRow - 1;
                if (prevRow >= 0) {
                    // Rows are placed at offset + row * cellSize. first - firstVisibleRow *
                    // cellSize is therefore where row 0 would sit.
                    layoutRow(prevRow, first - firstVisibleRow * cellSize, recycler, state);
                }
            }

            View v = x(getRowStart(lastVisibleRow) - firstVisiblePosition);
            int topEdge = H(v);

            // The last row is recycled once its top would pass r.
            if (topEdge - dy > r) {
                recycleRow(lastVisibleRow, recycler, state);
            }

        } else {
            // scrolling up
            int last = B(x(y() - 1));

            if (lastVisiblePosition == J() - 1) {
                int bottomBoundary = last - r;
                // At the last item, dy is capped at last - r + N() and never goes negative, so
                // scrolling stops at the end.
                dy = Math.min(dy, Math.max(bottomBoundary + N(), 0));
            }

            if (last - dy < r) {
                int nextRow = lastVisibleRow + 1;
                if (nextRow < getRowStartCount()) {
                    layoutRow(nextRow, first - firstVisibleRow * cellSize, recycler, state);
                }
            }

            // The first row is recycled when the bottom of its last child would go above 0.
            int p = getLastPositionInRow(firstVisibleRow, state);
            first = B(x(p - firstVisiblePosition));
            if (first - dy < 0) {
                recycleRow(firstVisibleRow, recycler, state);
            }
        }
        Z(-dy);

        // The clamped dy is the distance actually moved.
        return dy;
    }

    @Override
    public final int p(RecyclerView.x_2 state) {
        if (y() == 0) {
            return 0;
        } else {
            int paddingEdge = Q();
            // Example: Q() 0, firstVisibleRow 4, cellSize 300 and a first child top of -120 give
            // an offset of 1320.
            return paddingEdge + firstVisibleRow * cellSize - H(x(0));
        }
    }

    @Override
    public final int o(RecyclerView.x_2 state) {
        return r;
    }

    @Override
    public final int q(RecyclerView.x_2 state) {
        if (rowStarts == null) {
            return 0;
        }

        // Every row, including rows inside tall items, has a rowStarts entry, so the count times
        // cellSize is the content height.
        return Q() + cellSize * getRowStartCount() + N();
    }

    @Override
    public final RecyclerView.n u() {
        return new LayoutParams();
    }

    @Override
    public final RecyclerView.n w(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }

    @Override
    public final RecyclerView.n v(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    public final int getChildMeasureSpec(int childSize, int padding, int margins) {
        // Padding and margins are taken only from EXACTLY and AT_MOST specs. Example: EXACTLY 300
        // with 8 and 8 becomes EXACTLY 284.
        if (padding != 0 || margins != 0) {
            int mode = View.MeasureSpec.getMode(childSize);
            if (mode != View.MeasureSpec.EXACTLY && mode != View.MeasureSpec.AT_MOST) return childSize;
            int size = View.MeasureSpec.getSize(childSize) - padding - margins;
            return View.MeasureSpec.makeMeasureSpec(size, mode);
        }
        return childSize;
    }

    public final int layoutRow(int row, int offset, RecyclerView.s_2 recycler, RecyclerView.x_2 state) {
        int start = getRowStart(row);
        int end = getLastPositionInRow(row, state);
        // Rows above the visible range are inserted at child index 0, so children stay in position
        // order. t() and the scroll code rely on x(position - firstVisiblePosition).
        int index = row < firstVisibleRow ? 0 : y();
        boolean feelImpact = false;
        for (int i = start; i <= end; i++) {
            View view = recycler.e(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            feelImpact |= lp.c();
            SpanPosition spanPosition = spanPositions.get(i);

            c(view, index, false);
            index += 1;
            // Example: offsets [0,360,720,1080], with column 1 spanning 2, give a width of 720.
            int spanWasted = columnOffsets[spanPosition.column + spanPosition.columnSpan] - columnOffsets[spanPosition.column];
            int widthSpec = RecyclerView.m_2.z(spanWasted, View.MeasureSpec.EXACTLY, 0, lp.width, false);
            int heightSpec = RecyclerView.m_2.z(cellSize * spanPosition.rowSpan, View.MeasureSpec.EXACTLY, 0, lp.height, true);
            e(view, decorInsets);
            lp = (LayoutParams) view.getLayoutParams();

            view.measure(
                    getChildMeasureSpec(widthSpec, lp.leftMargin + decorInsets.left, lp.rightMargin + decorInsets.right),
                    getChildMeasureSpec(heightSpec, lp.topMargin + decorInsets.top, lp.bottomMargin + decorInsets.bottom));

            int left = columnOffsets[spanPosition.column] + lp.leftMargin;
            int top = offset + spanPosition.row * cellSize + lp.topMargin;
            int right = left + F(view);
            int bottom = top + E(view);

            Rect decorInsets = ((RecyclerView.n) view.getLayoutParams()).b;
            view.layout(left + decorInsets.left, top + decorInsets.top, right - decorInsets.right, bottom - decorInsets.bottom);

            // The spans are written back because l0 reads spans only from attached children.
            lp.columnSpan = spanPosition.columnSpan;
            lp.rowSpan = spanPosition.rowSpan;
        }

        if (start < firstVisiblePosition) {
            firstVisiblePosition = start;
            firstVisibleRow = getRowOf(start);
        }
        if (end > lastVisiblePosition) {
            lastVisiblePosition = end;
            lastVisibleRow = getRowOf(end);
        }

        if (feelImpact) {
            return 0;
        } else {
            SpanPosition startPosition = spanPositions.get(start);
            SpanPosition endPosition = spanPositions.get(end);

            // Example: start row 3 and end row 3 with rowSpan 2 consume 2 * cellSize.
            return (endPosition.row + endPosition.rowSpan - startPosition.row) * cellSize;
        }
    }

    public final void updateVisibleRange() {
        // Example: r 1920 and cellSize 300 give ceil(6.4) + 1 = 8 rows.
        int rowsOnScreen = (int) Math.ceil(r / (float) cellSize) + 1;

        // firstVisibleRow is pulled back so enough rows lie below it to fill the screen. The range
        // then collapses to one position that layoutRow grows.
        int firstRow = rowCount < rowsOnScreen ? 0 : getRowOf(getRowStart(rowCount - rowsOnScreen));
        if (firstVisibleRow > firstRow) {
            firstVisibleRow = firstRow;
        }
        firstVisiblePosition = getRowStart(firstVisibleRow);
        lastVisibleRow = firstVisibleRow;
        lastVisiblePosition = firstVisiblePosition;
    }

    @Override
    public final void a0() {
        for (int i = y() - 1; i >= 0; i--) {
            a.l(i);
        }
        spanPositions = null;
        rowStarts = null;
        firstVisibleRow = firstVisiblePosition = lastVisibleRow = lastVisiblePosition = 0;
        cellSize = 0;
        pendingScroll = false;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public final void l0(RecyclerView.s_2 recycler, RecyclerView.x_2 state) {
        // The integer division comes first. Example: 1080 wide, 3 spans and 16:9 give 360, then
        // floor(360 / 1.777) = 202.
        cellSize = (int) Math.floor((q - O() - P()) / spanCount);
        cellSize = (int) Math.floor(cellSize * (1 / aspectRatio));

        columnOffsets = new int[spanCount + 1];
        int total = q - O() - P();
        int used = 0;
        columnOffsets[0] = O();
        // The remainder is spread one pixel at a time. Example: a total of 1000 over 3 gives
        // offsets 0, 333, 666 and 1000, so the last offset always lands on the total.
        int spaceBetween = total / spanCount;
        int spacesTimesTwo = total % spanCount;
        for (int i = 1, loc = 0; i <= spanCount; i++) {
            loc += spacesTimesTwo;
            if (loc > 0 && spanCount - loc < spacesTimesTwo) {
                used += spaceBetween + 1;
                loc -= spanCount;
            } else {
                used += spaceBetween;
            }

            columnOffsets[i] = columnOffsets[0] + used;
        }

        int itemCount = state.b();

        spanPositions = new SparseArray<>(itemCount);
        rowStarts = new ArrayList<>();
        int row = 0, col = 0;
        addRowStart(row, 0);

        int[] tops = new int[spanCount];
        for (int i = 0; i < itemCount; i++) {
            if (recycler.c(i) != -1) {
                throw new NullPointerException();
            }

            SpanSize spanSize = SpanSize.DEFAULT_SIZE;

            // Only attached children supply span sizes. Any other item is placed as 1x1.
            for (int c = 0; c < y(); c++) {
                View child = x(c);
                if (i == R(child)) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    spanSize = new SpanSize(lp.columnSpan, lp.rowSpan);
                    break;
                }
            }

            if (spanSize.columnSpan > spanCount) {
                spanSize.columnSpan = spanCount;
            }

            // The item moves right past columns still covered by taller items above. It wraps to a
            // new row when its span no longer fits.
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
                // tops holds the first free row of each column.
                tops[col + s] = row + spanSize.rowSpan;
            }

            // Rows covered by a tall item start at the same position as its first row, unless a
            // later item already started them.
            if (spanSize.rowSpan > 1) {
                int startRowPosition = getRowStart(row);
                for (int c = 1; c < spanSize.rowSpan; c++) {
                    addRowStart(row + c, startRowPosition);
                }
            }

            col += spanSize.columnSpan;
        }

        // The row count is the lowest row left free in every column, which includes rows taken by
        // spans.
        rowCount = tops[0];
        for (int top : tops) {
            if (top > rowCount) {
                rowCount = top;
            }
        }
        // if is empty
        if (state.b() == 0) {
            r(recycler);
            firstVisibleRow = 0;
            updateVisibleRange();
        } else {
            int scrolledBy = Q();
            int topVisibleOffset = 0;
            // pendingScroll comes from y0 and puts firstVisibleRow at the top. Otherwise the
            // current offset of the first child is kept.
            if (pendingScroll) {
                scrolledBy = -firstVisibleRow * cellSize;
                pendingScroll = false;
            } else if (y() != 0) {
                topVisibleOffset = H(x(0));
                scrolledBy = topVisibleOffset - firstVisibleRow * cellSize;
                updateVisibleRange();
            }
            r(recycler);

            int index = firstVisibleRow;
            int space = r - topVisibleOffset;
            itemCount = state.b() - 1;
            while (space > 0 && lastVisiblePosition < itemCount) {
                space -= layoutRow(index, scrolledBy, recycler, state);
                // Rows that share this start are skipped, because layoutRow has already placed
                // every position up to getLastPositionInRow.
                row = getRowStart(index);
                do {
                    index++;
                } while (index < getRowStartCount() && getRowStart(index) == row);
            }
        }
    }

    @Override
    public final void y0(int position) {
        if (position >= J()) {
            position = J() - 1;
        }

        firstVisibleRow = getRowOf(position);
        updateVisibleRange();
        // The flag is read and cleared by the next l0 pass.
        pendingScroll = true;
        for (int i = y() - 1; i >= 0; i--) {
            a.l(i);
        }
        w0();
    }

    public final int getLastPositionInRow(int row, RecyclerView.x_2 state) {
        int start = getRowStart(row);
        int end = row + 1;
        // Rows inside a tall item share a start. Example: rowStarts [0,3,3,5] and row 1 give 4.
        while (end < getRowStartCount() && getRowStart(end) == start) {
            end++;
        }
        return (end != getRowStartCount() ? getRowStart(end) : state.b()) - 1;
    }

    public final int getRowStart(int position) {
        return rowStarts.get(position);
    }

    /**
     * This only appends, so rows must be added in ascending order. A second start for an existing
     * row is ignored.
     */
    public final void addRowStart(int row, int start) {
        if (getRowStartCount() < row + 1) {
            rowStarts.add(start);
        }
    }

    public final int getRowStartCount() {
        return rowStarts.size();
    }

    public final void recycleRow(int row, RecyclerView.s_2 recycler, RecyclerView.x_2 state) {
        int start = getRowStart(row), end = getLastPositionInRow(row, state);
        // Children are removed from the highest index down, so the lower indices stay valid while
        // the loop runs.
        for (int i = end; i >= start; i--) {
            u0(i - firstVisiblePosition, recycler);
        }

        // The visible bounds move past the recycled row.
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
    public final View t(int position) {
        if (position < firstVisiblePosition || position > lastVisiblePosition) {
            return null;
        }
        return x(position - firstVisiblePosition);
    }

    @SuppressWarnings("unused")
    public static final class LayoutParams extends RecyclerView.n {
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

    public static final class SpanPosition {
        public final int row;
        public final int column;
        public final int columnSpan;
        public final int rowSpan;

        /**
         * The arguments come in the order row, rowSpan, column, columnSpan, which differs from the
         * field order.
         */
        public SpanPosition(int row, int rowSpan, int column, int columnSpan) {
            this.row = row;
            this.rowSpan = rowSpan;
            this.column = column;
            this.columnSpan = columnSpan;
        }
    }
}
