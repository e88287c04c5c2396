package viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

/** Base of the screens' view models: holds the screen's view weakly and gives out its context. */
open class BaseViewModel : ViewModel() {
    @JvmField
    var handler: WeakReference<View>? = null

    /** The same reference, under the name the click handler writes. */
    var viewRef: WeakReference<View>?
        get() = handler
        set(value) {
            handler = value
        }

    val context: Context?
        get() = handler?.get()?.context
}
