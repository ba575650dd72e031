package app.movie.viewmodel

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import okhttp3.Request

/**
 * Downloads the APK at [url] into the cache folder `updates/` (the FileProvider's path) and returns
 * the file, or null when the answer is not a success, has no body, or the file is empty.
 * Blocking: the caller runs it on Dispatchers.IO.
 */
fun downloadApk(context: Context, url: String): File? {
    val dir = File(context.cacheDir, "updates")
    dir.mkdirs()
    val file = File(dir, "streamapp-tv-update.apk")
    var downloaded: File? = null
    downloadClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
        val body = response.body
        if (response.isSuccessful && body != null) {
            file.outputStream().use { output ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var read = input.read(buffer)
                    while (read >= 0) {
                        output.write(buffer, 0, read)
                        read = input.read(buffer)
                    }
                }
            }
            downloaded = file
        }
    }
    // An empty download counts as a failure.
    return downloaded?.takeIf { it.length() > 0L }
}

/** The "app_update_click" event (no parameters), logged when an update install starts. */
fun logAppUpdateClick(context: Context) {
    FirebaseAnalytics.getInstance(context.applicationContext).logEvent("app_update_click", Bundle())
}
