/*
 * Smooth scroller for SpannedGridLayoutManager that aims by rows rather than by item offsets.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.solvetix.bingwalls.utils.SpannedGridLayoutManager;

public final class SpannedGridSmoothScroller extends LinearSmoothScroller {

	public final SpannedGridLayoutManager layoutManager;

	public SpannedGridSmoothScroller(SpannedGridLayoutManager layoutManager, Context context) {
		super(context);
		this.layoutManager = layoutManager;
	}

	@Override
	public final PointF computeScrollVectorForPosition(int targetPosition) {
		int rowOffset = this.layoutManager.getRowOf(targetPosition) - this.layoutManager.firstVisibleRow;
		// The scroll is vertical only: target row 10 with row 4 first visible and cellSize 120
		// gives (0, 720), and a row above gives a negative y.
		return new PointF(0.0F, (float) rowOffset * this.layoutManager.cellSize);
	}
}
