package app.service.work

import android.app.job.JobParameters
import app.ui.Prefs
import com.solvetix.bingwalls.service.ChangeJobService
import java.util.Date
import timber.log.Timber

suspend fun ChangeJobService.doBackgroundWork(parameters:JobParameters){
    /**
     * First check for Db Update Time ,
     * If Db Updated Today then load from Db
     * else hit Api
     */
    val prefs = Prefs.instance
    val dbUpdateTime = prefs.dbTimeStamp

    val date1 = Date(dbUpdateTime)
    val date2 = Date(System.currentTimeMillis())
    val diff = date2.time - date1.time
    // There are 86,400,000 ms in a day, and integer division truncates. For example, 36 hours
    // gives 1 and 23 hours gives 0.
    val totalDays = diff / (24 * 60 * 60 * 1000)

    // This tests 24 elapsed hours, not a calendar day. A future dbTimeStamp gives a negative count
    // and loads from the database.
    if (totalDays >=1L){
        Timber.d("WallpaperData =>doBackgroundWork->hitApi()")
        hitApi(prefs.region,parameters)
    }else{
        Timber.d("WallpaperData =>doBackgroundWork->loadFromDb()")
        loadRandomWallpaper(parameters)
    }
}
