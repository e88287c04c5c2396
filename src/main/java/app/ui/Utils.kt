/*
 * Turns a fetched image listing into database rows and inserts only those not already stored, then
 * records the time in Prefs. It also builds a feedback email, derives a compact device name, and
 * backs up the raw image listing both to the Firebase database and to a file on external storage.
 * Every member relies on the shared BaseApplication.instance or Prefs.instance singletons rather
 * than on its own state.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvetix.bingwalls.R
import com.solvetix.bingwalls.base.BaseApplication
import com.solvetix.bingwalls.db.ImagesRoomModel
import com.solvetix.bingwalls.model.ImageResponse
import app.network.FirebaseClientConfig
import app.network.WallsService
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

object Utils {

    /**
     * The stored rows are loaded once, before any insert. Because of that, two equal items in one
     * response are both inserted, since the second is compared against the old list.
     */
    fun storeImages(response: retrofit2.Response<ImageResponse>) {
        val dataList: MutableList<ImagesRoomModel> = ArrayList()
        // Throws NullPointerException when the body is null, before anything is stored.
        val images = response.body()!!.images
        images.forEach {
            dataList.add(it.toRoomModel())
        }
        val allImages: List<ImagesRoomModel> = BaseApplication.instance.database.imagesDao().getAll()
        val finalList: MutableList<ImagesRoomModel> = java.util.ArrayList<ImagesRoomModel>()
        // only images that are not stored yet get inserted
        for (dataModel in dataList) {
            // Membership is decided by ImagesRoomModel equality.
            if (!allImages.contains(dataModel)) {
                dataModel.uid = 0
                BaseApplication.instance.database.imagesDao().insert(dataModel)
            }
        }
        // Runs after the loop even when nothing was inserted, including for an empty images list,
        // but not when an earlier step throws.
        Prefs.instance.dbTimeStamp =
            System.currentTimeMillis()
    }

    fun sendFeedbackEmail(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            // With device name "GooglePixel7" and SDK 33, the subject is the string resource
            // followed by " GooglePixel7 33-5.8".
            val emailBody =
                context.getString(R.string.txt_bug_feature_request) + " " + getDeviceName() + " " + Build.VERSION.SDK_INT + "-5.8"
            val uri = Uri.parse("mailto:")
            intent.data = uri
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(BaseApplication.instance.supportEmail))
            intent.putExtra(Intent.EXTRA_SUBJECT, emailBody)
            intent.putExtra(Intent.EXTRA_TEXT, "Your Message here...")
            context.startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * The date field is startDate parsed as yyyyMMdd into epoch millis, in the default time zone,
     * then turned into a string. A malformed startDate throws ParseException. Region is read from
     * Prefs at conversion time.
     */
    fun ImageResponse.ImageItem.toRoomModel(): ImagesRoomModel = ImagesRoomModel(
        uid = 0,
        url = "https://www.bing.com$url",
        copyright = copyright,
        hash = hash,
        timestamp = startDate,
        region = Prefs.instance.region,
        date = SimpleDateFormat("yyyyMMdd").parse(startDate)!!.time.toString(),
        title = title
    )

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // For manufacturer "samsung" and model "samsung SM-G", the model already starts with the
        // maker, giving "Samsung SM-G". For "Google" and "Pixel 7", the result is "Google Pixel
        // 7".
        val name = if (model.lowercase(Locale.getDefault())
                .startsWith(manufacturer.lowercase(Locale.getDefault()))
        ) capitalize(model) else capitalize(manufacturer) + " " + model
        // Strips spaces, dots, hyphens and underscores, so "Samsung SM-G" becomes "SamsungSMG".
        return name.replace(" ", "").replace(".", "").replace("-", "").replace("_", "")
    }

    /**
     * Only the first character changes, so "pixel" becomes "Pixel". A first character with no
     * uppercase form is left as it is.
     */
    fun capitalize(s: String): String {
        if (s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            first.uppercaseChar().toString() + s.substring(1)
        }
    }

    /**
     * Fetches the image listing and, when it is not blank, stores it in the
     * Firebase database and in a file in the app's external files directory.
     */
    suspend fun createCloudAndLocalBackup(context: Context) {
        // Client and converter are added to the shared builder on every call before build().
        with(FirebaseClientConfig.retrofitBuilder) {
            // Throws NullPointerException with message "client == null" when client is null.
            client(Objects.requireNonNull(FirebaseClientConfig.client, "client == null"))
            // lenient Gson
            val gsonBuilder = GsonBuilder().apply {
                setLenient()
            }

            addConverterFactory(
                GsonConverterFactory
                    .create(
                        gsonBuilder.create()
                    )
            )
            val service: WallsService =
                build().create(WallsService::class.java)
            val listingResponse = service.getImageListing()

            // A null or whitespace-only body skips both backups.
            if (!listingResponse.body().isNullOrBlank()) {
                listingResponse.body()?.let {
                    val launchDate = BaseApplication.instance.launchDate
                    try {
                        // Each backup goes under rootPath + "Backup/" + launchDate, in a new child
                        // keyed by the current millis.
                        val databaseReference = FirebaseDatabase.getInstance()
                            .getReference()
                            .child(FirebaseStats.rootPath + "Backup/" + launchDate)
                            .child(System.currentTimeMillis().toString())
                        databaseReference.setValue(it)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Timber.d("AlexLog ==>FireDB==>${e.message}")
                    }
                }

                //save to file

                try {
                    val jsonString: String = listingResponse.body().toString()
                    val fileName =
                        "${"/BackUp_Image_Listing_"}${System.currentTimeMillis()}"
                    // A null external files directory throws here and is caught below, just like
                    // any write failure. This is independent of the Firebase step.
                    val filePath = context.getExternalFilesDir("/")!!.absolutePath + fileName
                    val file = File(filePath)
                    file.createNewFile()
                    val fileWriter = FileOutputStream(file)
                    fileWriter.use { it.write(jsonString.toByteArray(Charsets.UTF_8)) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
}
