package app.ui

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Publishes the position of the first visible item whenever the scroll state changes.
 */
class FirstVisibleItemTracker(val position: ObservableField<Int>) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The cast throws when the RecyclerView has no layout manager or one that is not a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        position.set(layoutManager.findFirstVisibleItemPosition())
    }
}
