/*
 * Routes button-bar clicks, keyed by a string, to actions on the hosting HomeActivity and on the
 * rvHome list from binding. Image actions take the image at the first visible list position. Back
 * and next scroll one item from that position and copy the new index into positionLive. binding
 * must be assigned before any list-related click, since the lateinit property throws if read
 * unset, and context must be a HomeActivity for the actions that cast it.
 */
package app.ui.home

import android.os.Build
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBarBinding
import app.home.listeners.DownloadAction
import app.home.listeners.PermissionResultHandler
import app.base.BaseViewModel
import permissions.PermissionHelper
import com.solvetix.bingwalls.db.ImagesRoomModel
import com.solvetix.bingwalls.ui.HomeActivity
import ui.adapter.DetailAdapter
import java.lang.ref.WeakReference

class HomeClickHandler : BaseViewModel() {

    lateinit var binding: ButtonBarBinding
    @JvmField
    var rvAdapter: DetailAdapter?=null
    @JvmField
    var currentPosition: Int = 0
    @JvmField
    var images: ObservableField<List<ImagesRoomModel>> = ObservableField()
    @JvmField
    var recyclerViewLive: ObservableField<RecyclerView> = ObservableField()
    @JvmField
    var positionLive: ObservableField<Int> = ObservableField(0)

    /**
     * The cast requires a LinearLayoutManager or a subclass; any other layout manager throws here.
     */
    fun firstVisiblePosition(view: RecyclerView):Int =
        (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    fun onClick(view: View, where: String){
        // The view reference is stored for every click, even when where matches no branch and
        // nothing else happens.
        viewRef = WeakReference(view)
        when(where){
            "auto"-> (context as HomeActivity).showAutoDialog()
            "share" ->{
                // The target image is the first visible item, not currentPosition or positionLive.
                // A null list, or no image at that position (-1 when nothing is laid out), skips
                // the action.
                val image = images.get()?.getOrNull(firstVisiblePosition(binding.rvHome))
                image?.let { (context as HomeActivity).fetchImage(it.url,it.title,"TYPE_SHARE") }
            }
            "set" ->{
                val image = images.get()?.getOrNull(firstVisiblePosition(binding.rvHome))
                image?.let { (context as HomeActivity).downloadWithPermission(url= it.url,info = it.copyright)}
            }
            "download" ->{
                val image = images.get()?.getOrNull(firstVisiblePosition(binding.rvHome))
                image?.let {
                    // From API level 29 the file is fetched directly with TYPE_DOWNLOAD, with no
                    // permission request.
                    if(Build.VERSION.SDK_INT>=29){
                        (context as HomeActivity).fetchImage(it.url,it.title,"TYPE_DOWNLOAD")
                    }else {
                        // Older versions need the storage permission before downloading
                        val activity = context as HomeActivity
                        val url = it.url
                        val title = it.title
                        val permissionHelper = PermissionHelper(activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
                        // The helper is kept on the activity; a denial goes to
                        // PermissionResultHandler with the url, and a grant runs DownloadAction
                        // with the url and title.
                        activity.permissionHelper = permissionHelper
                        permissionHelper.onDenied = PermissionResultHandler(activity, url) as (Boolean) -> Unit
                        permissionHelper.request(DownloadAction(activity, url, title) as () -> Unit)
                    }
                }
            }
            "back" ->{
                val firstVisiblePosition = firstVisiblePosition(binding.rvHome)
                // At position 0, or -1 with nothing laid out, back does nothing; from position 3
                // it scrolls to 2 and sets positionLive to 2.
                if (firstVisiblePosition>0){
                    binding.rvHome.scrollToPosition(firstVisiblePosition(binding.rvHome)-1)
                    positionLive.set(firstVisiblePosition-1)
                }
            }
            "next" ->{
                // Next has no upper bound check here: from position 4 it scrolls to 5 and sets
                // positionLive to 5, and from -1 it goes to 0.
                val next = firstVisiblePosition(binding.rvHome)+1
                binding.rvHome.scrollToPosition(next)
                positionLive.set(next)
            }
        }
    }
}
