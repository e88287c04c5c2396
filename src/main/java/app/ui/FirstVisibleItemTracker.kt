package app.ui

import androidx.databinding.i_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Publishes the position of the first visible item whenever the scroll state changes.
 */
class FirstVisibleItemTracker(val position: i_2<Int>) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The cast throws when the RecyclerView has no layout manager or one that is not a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        position.d(layoutManager.findFirstVisibleItemPosition())
    }
}
