/*
 * Uploads a local image with the Qiniu SDK to this app's own server. getUploadToken fetches a
 * token through NetUtil and suspends until its callback. uploadImageAsync then points the SDK at
 * the server's host and port and suspends again until the upload callback fires. The result is the
 * file's URL, or null when no token comes back or the upload is not OK.
 */
package com.obraren.game.commongamenew.qiniu

import com.obraren.game.base.util.LogUtil
import com.obraren.game.base.util.NetUtil
import com.qiniu.android.collect.Config
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.relax.game.data.callback.DataCallback
import com.relax.game.data.net.RequestNetData
import java.io.File
import java.net.URI
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

object QiNiuManager {

    private val TAG = QiNiuManager::class.java.simpleName

    private suspend fun getUploadToken(): String? = suspendCancellableCoroutine { continuation ->
        NetUtil.getLuwanRequest("api/upload/token", null, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                // A null parse or a missing token key resumes with null, which makes
                // uploadImageAsync return null before uploading.
                continuation.resume(NetUtil.data<Map<String, String>>(jsonObject, Map::class.java)?.get("token"))
            }
        })
    }

    suspend fun uploadImageAsync(path: String, prefix: String): String? {
        val token = getUploadToken() ?: return null
        val serverUrl = RequestNetData.getServerUrl()
        val server = URI(serverUrl)
        // The SDK's upload statistics and its zone query would go to Qiniu's hosts: no statistics, zone query to this server
        Config.isRecord = false
        Config.isUpload = false
        // These are static SDK settings, so they stay in force for every later upload in the
        // process.
        Config.preQueryHost = "${server.host}:${server.port}"
        val config = Configuration.Builder()
            .zone(FixedZone(arrayOf("${server.host}:${server.port}/upload")))
            .useHttps(false)
            .build()
        // The millisecond timestamp keeps keys apart between uploads. For example, prefix "guide_"
        // at time 1234 gives key "guide_1234.jpg".
        val key = prefix + System.currentTimeMillis() + ".jpg"
        return suspendCancellableCoroutine { continuation ->
            UploadManager(config).put(File(path), key, token, { _, info, _ ->
                LogUtil.logE(TAG, "upload $key: $info")
                // On success the URL is the server URL plus "files/" plus the key, with no
                // separator added. The tests read the file back from that path.
                continuation.resume(if (info.isOK) serverUrl + "files/" + key else null)
            }, null)
        }
    }
}
