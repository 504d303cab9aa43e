/*
 * Shows a model-detail bid ad and then fetches the user's face list, reporting the outcome through
 * caller-supplied callbacks. It also wraps a collect request as a suspend call, finds a model's
 * position in a list, tags list items with item types, and requests camera or album permissions.
 * The ad flow shares the tips view: the ad's show event displays it, and the ad's success event
 * hides it before the face-list request starts. Both network methods read the response the same
 * way: status code, then body string, then an optional info object with an error code, then an
 * optional data object.
 */
package com.obraren.game.commongamenew.vm

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.relax.game.data.callback.DataCallback
import com.relax.game.data.net.RequestNetData
import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.ad.AdLoader
import com.obraren.game.commongamenew.camera.ad.BidAdLoader
import com.obraren.game.commongamenew.camera.dialog.AlbumPermissionDialog
import com.obraren.game.commongamenew.camera.dialog.CameraPermissionDialog
import com.obraren.game.commongamenew.camera.widget.AdTipsView
import com.obraren.game.commongamenew.data.CollectBean
import com.obraren.game.commongamenew.data.FaceListBean
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.leiting
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ModelDetailVM : ViewModel() {

    /**
     * Holds the ad tips view, or null when none is shown; showAdTips creates and reuses it, and
     * hideAdTips clears it.
     */
    private var mAdTipsView: AdTipsView? = null

    /**
     * Sends a GET through RequestNetData and calls exactly one of onHasList or onNoList for each
     * parsed response; if GsonUtils returns null, a NullPointerException is thrown inside the
     * callback and neither callback runs.
     */
    private fun getUserFaceList(onHasList: (faceList: List<FaceListBean.FaceBean>) -> Unit, onNoList: () -> Unit) {
        val path = leiting.huren("")
        val params = JSONObject()
        params.put(leiting.huren(""), path)
        params.put(leiting.huren(""), null)
        RequestNetData.getLuwanRequest(params, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(leiting.huren(""))
                // Any status outside 200..299 ends the request as no list; for example, 404 calls
                // onNoList and 204 goes on to body parsing.
                if (code !in 200..299) {
                    leiting.huren("") + code
                    onNoList()
                    return
                }
                val jsonStr = jsonObject.optString(leiting.huren(""), "")
                if (jsonStr.isNotBlank()) {
                    // JSONObject(jsonStr) throws JSONException if the non-blank body is not a JSON
                    // object; the body is parsed again below to read the data object.
                    val infoData = JSONObject(jsonStr).optJSONObject(leiting.huren(""))
                    if (infoData != null) {
                        val errCode = infoData.optInt(leiting.huren(""))
                        // Only an error code of exactly 1 counts as success; a missing field reads
                        // as 0 through optInt and leads to onNoList.
                        if (errCode != 1) {
                            leiting.huren("") + errCode
                            onNoList()
                        } else {
                            val data = JSONObject(jsonStr).optJSONObject(leiting.huren(""))
                            // Reads FaceListBean from the data object when the body has one,
                            // otherwise from the whole body.
                            val entity = if (data != null) {
                                GsonUtils.fromJson(data.toString(), FaceListBean::class.java)
                                    ?: throw NullPointerException(leiting.huren(""))
                            } else {
                                GsonUtils.fromJson(jsonStr, FaceListBean::class.java)
                                    ?: throw NullPointerException(leiting.huren(""))
                            }
                            val list = entity.list
                            // A null list and an empty list are both reported as no list, so
                            // onHasList only ever receives at least one face.
                            if (list.isNullOrEmpty()) {
                                onNoList()
                                return
                            }
                            onHasList(list)
                        }
                    } else {
                        // With no info object the error-code check is skipped and the whole body
                        // is read as FaceListBean.
                        val entity = GsonUtils.fromJson(jsonStr, FaceListBean::class.java)
                            ?: throw NullPointerException(leiting.huren(""))
                        val list = entity.list
                        if (list.isNullOrEmpty()) {
                            onNoList()
                            return
                        }
                        onHasList(list)
                    }
                } else {
                    // A blank or missing body string is treated as no list.
                    leiting.huren("")
                    onNoList()
                }
            }
        })
    }

    private fun hideAdTips() {
        // Dropping the reference after hiding means the next showAdTips builds a new view with the
        // context it is given.
        mAdTipsView?.hide()
        mAdTipsView = null
    }

    private fun showAdTips(context: Context) {
        // Calling showAdTips again while a view exists reuses that view and ignores the new
        // context.
        if (mAdTipsView == null) {
            mAdTipsView = AdTipsView(context)
        }
        val desc = leiting.huren("")
        // The description is rendered as HTML in legacy mode before it is passed to the tips view.
        mAdTipsView?.show(HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY), true)
    }

    // 收藏接口
    suspend fun collectModel(type: Int, modelId: Int): CollectBean? = suspendCoroutine { continuation ->
        val path = leiting.huren("")
        // Suspends until the POST callback resumes it; each branch resumes once, with a
        // CollectBean on success and with null on a bad status, an error code other than 1, or a
        // blank body.
        val params = JSONObject()
        params.put(leiting.huren(""), path)
        // The request payload nests type and modelId inside their own object next to the path
        // entry.
        params.put(leiting.huren(""), JSONObject().put(leiting.huren(""), type).put(leiting.huren(""), modelId))
        RequestNetData.postLuwanRequest(params, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(leiting.huren(""))
                // A status outside 200..299 resumes with null, so the caller cannot tell a failed
                // request from a rejected one.
                if (code !in 200..299) {
                    leiting.huren("") + code
                    continuation.resume(null)
                    return
                }
                val jsonStr = jsonObject.optString(leiting.huren(""), "")
                if (jsonStr.isNotBlank()) {
                    val infoData = JSONObject(jsonStr).optJSONObject(leiting.huren(""))
                    if (infoData != null) {
                        val errCode = infoData.optInt(leiting.huren(""))
                        // As with the face list, only an error code of 1 lets parsing go on; any
                        // other value, including a missing one, gives null.
                        if (errCode != 1) {
                            leiting.huren("") + errCode
                            continuation.resume(null)
                        } else {
                            val data = JSONObject(jsonStr).optJSONObject(leiting.huren(""))
                            // Prefers the data object and falls back to the whole body when there
                            // is none.
                            val entity = if (data != null) {
                                GsonUtils.fromJson(data.toString(), CollectBean::class.java)
                                    ?: throw NullPointerException(leiting.huren(""))
                            } else {
                                GsonUtils.fromJson(jsonStr, CollectBean::class.java)
                                    ?: throw NullPointerException(leiting.huren(""))
                            }
                            continuation.resume(entity)
                        }
                    } else {
                        // Without an info object the body is read as a CollectBean without any
                        // error-code check.
                        val entity = GsonUtils.fromJson(jsonStr, CollectBean::class.java)
                            ?: throw NullPointerException(leiting.huren(""))
                        continuation.resume(entity)
                    }
                } else {
                    leiting.huren("")
                    continuation.resume(null)
                }
            }
        })
    }

    /**
     * Keeps the index of the last matching apiModelId; with ids [a, b, a] and current a it returns
     * 2, and with no match or an empty list it returns 0, which is the same as a match at index 0.
     */
    fun getCurrentPos(originalList: List<MainResultBean.ModelItem>, currentModelId: String): Int {
        var pos = 0
        originalList.forEachIndexed { index, item ->
            if (item.apiModelId == currentModelId) pos = index
        }
        return pos
    }

    /**
     * Changes itemType on the given items in place and returns the same list rather than a copy.
     */
    fun getTypeModelList(originalList: MutableList<MainResultBean.ModelItem>): MutableList<MainResultBean.ModelItem> {
        originalList.forEach { item ->
            if (item.modelType == leiting.huren("")) {
                // Items whose modelType equals the leiting.huren value get type 4, and every other
                // item gets type 5.
                item.itemType = 4
            } else {
                item.itemType = 5
            }
        }
        return originalList
    }

    fun requestCameraPermission(activity: AppCompatActivity, onGranted: () -> Unit) {
        // Asks for a single permission through XXPermissions; onGranted runs only when allGranted
        // is true, and a partial grant is only logged.
        XXPermissions.with(activity)
            .permission(leiting.huren(""))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                        onGranted.invoke()
                    } else {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        LogUtil.logE(leiting.huren(""))
                        // After a permanent denial, the dialog's action opens the system
                        // permission page for the denied permissions, where the user can grant
                        // them by hand.
                        CameraPermissionDialog {
                            XXPermissions.startPermissionActivity(activity, permissions)
                        }.show(activity.supportFragmentManager, leiting.huren(""))
                    } else {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    }
                }
            })
    }

    fun requestReadPermission(activity: AppCompatActivity, onGranted: () -> Unit) {
        // Asks for two permissions, and onGranted runs only when both are granted.
        XXPermissions.with(activity)
            .permission(leiting.huren(""), leiting.huren(""))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                        onGranted.invoke()
                    } else {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        LogUtil.logE(leiting.huren(""))
                        // Gives the same route to the system permission page as the camera flow,
                        // but through the album dialog.
                        AlbumPermissionDialog {
                            XXPermissions.startPermissionActivity(activity, permissions)
                        }.show(activity.supportFragmentManager, leiting.huren(""))
                    } else {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    }
                }
            })
    }

    fun showModelDetailAd(
        activity: Activity,
        onHasList: (faceList: List<FaceListBean.FaceBean>) -> Unit,
        onNoList: () -> Unit
    ) {
        val list = BidAdLoader.modelDetailBidAdList
        // Runs in viewModelScope, so the ad lookup and loading are cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch {
            // findViewById returns null if the activity's layout has no bid_ad_container view.
            val container = activity.findViewById<ViewGroup>(R.id.bid_ad_container)
            val adBean = BidAdLoader.getHighAd(
                list,
                activity,
                container
            )
            // The face list is requested whether the ad succeeds or fails, so the caller's
            // callbacks run in both cases; only onSuccess hides the tips first.
            AdLoader.loadAd(adBean, activity, object : AdLoader.AdCallback {
                override fun onSuccess(ecpm: Int?) {
                    hideAdTips()
                    getUserFaceList(onHasList, onNoList)
                }

                override fun onShow(ecpm: Int?) {
                    // onShow only displays the tips, and the face-list request waits for onSuccess
                    // or onFail.
                    showAdTips(activity)
                }

                override fun onFail() {
                    getUserFaceList(onHasList, onNoList)
                }
            })
        }
    }
}
