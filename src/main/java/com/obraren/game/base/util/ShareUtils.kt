/*
 * Shares a local image or video to one of three target apps through an ACTION_SEND intent. Each
 * public method fixes the MIME type and target package and hands off to share. share shows a toast
 * and stops if the target app is not installed. The file is exposed as a content URI from the
 * FileProvider authority with a read grant, and the timeline variants name one explicit activity
 * instead of just the package.
 */
package com.obraren.game.base.util

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File

object ShareUtils {
    /**
     * FileProvider requires this to match the authority declared for the provider in the manifest.
     */
    private const val AUTHORITY = "com.obraren.game.commongamenew.fileprovider"
    private const val WECHAT = "com.tencent.mm"
    private const val WECHAT_TIMELINE = "com.tencent.mm.ui.tools.ShareToTimeLineUI"
    private const val DOUYIN = "com.ss.android.ugc.aweme"
    private const val KUAISHOU = "com.smile.gifmaker"
    private const val VIDEO = "video/*"
    private const val IMAGE = "image/*"

    fun shareVideoToWechat(activity: Activity, path: String, text: String) = share(activity, path, text, VIDEO, WECHAT)

    fun shareImageToWechat(activity: Activity, path: String, text: String) = share(activity, path, text, IMAGE, WECHAT)

    fun shareVideoToPYQs(activity: Activity, path: String, text: String) =
        share(activity, path, text, VIDEO, WECHAT, WECHAT_TIMELINE)

    fun shareImageToPyq(activity: Activity, path: String, text: String) =
        share(activity, path, text, IMAGE, WECHAT, WECHAT_TIMELINE)

    fun shareVideoToDouYin(activity: Activity, path: String, text: String) = share(activity, path, text, VIDEO, DOUYIN)

    fun shareImageToDouYin(activity: Activity, path: String, text: String) = share(activity, path, text, IMAGE, DOUYIN)

    fun shareVideoToKuaiShou(activity: Activity, path: String, text: String) = share(activity, path, text, VIDEO, KUAISHOU)

    fun shareImageToKuaiShou(activity: Activity, path: String, text: String) = share(activity, path, text, IMAGE, KUAISHOU)

    private fun share(
        activity: Activity,
        path: String,
        text: String,
        type: String,
        packageName: String,
        className: String? = null
    ) {
        // Checked before building the intent, so a missing app never reaches startActivity.
        if (!AppUtils.isAppInstalled(packageName)) {
            ToastUtils.showShort("The app to share to is not installed")
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.type = type
            // getUriForFile throws IllegalArgumentException when path lies outside the provider's
            // configured roots.
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, AUTHORITY, File(path)))
            putExtra(Intent.EXTRA_TEXT, text)
            // Lets the receiving app read the content URI without any storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // setClassName targets one activity of the package. setPackage lets the system choose
            // among the package's ACTION_SEND handlers.
            if (className == null) setPackage(packageName) else setClassName(packageName, className)
        }
        activity.startActivity(intent)
    }
}
