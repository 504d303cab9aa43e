/*
 * A ViewModel for the mine screen that fetches the user's face list, asks for two runtime
 * permissions and sends a save-image request. getFaceList suspends on getUserFaceList, which wraps
 * a callback-based network call in suspendCoroutine and resumes with the parsed list or null.
 * saveImg does not wait for its result: a successful reply is published through saveStatus for
 * observers. Both network methods read the reply the same way: HTTP-style status, then a payload
 * string, then an optional inner object whose status must be 1.
 */
package com.obraren.game.commongamenew.camera.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.relax.game.data.callback.DataCallback
import com.relax.game.data.net.RequestNetData
import com.obraren.game.base.util.LogUtil
import com.obraren.game.base.util.NetUtil
import com.obraren.game.commongamenew.camera.dialog.AlbumPermissionDialog
import com.obraren.game.commongamenew.data.ABResultBean
import com.obraren.game.commongamenew.data.FaceListBean
import com.obraren.game.commongamenew.leiting
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

class MineViewModel : ViewModel() {
    /**
     * 保存相片 表情状态
     */
    val saveStatus: MutableLiveData<String> = MutableLiveData()


    /**
     *获取 脸型列表
     */
    private suspend fun getUserFaceList(): List<FaceListBean.FaceBean>? =
        suspendCoroutine { continuation ->
            NetUtil.apply {
                // The request pairs the method name with a parameter entry whose value is null;
                // with org.json, putting null removes that key, so only the method is sent.
                val method = leiting.huren("")
                val data = JSONObject().apply {
                    put(leiting.huren(""), method)
                    put(leiting.huren(""), null)
                }
                RequestNetData.getLuwanRequest(data, object : DataCallback {
                    override fun callback(jsonObject: JSONObject) {
                        // A status outside 200..299, such as 404 or 0 when the field is absent,
                        // ends the wait with null.
                        val resultStatus = jsonObject.optInt(leiting.huren(""))
                        if (resultStatus !in 200..299) {
                            leiting.huren("") + resultStatus
                            continuation.resume(null)
                            return
                        }
                        val data = jsonObject.optString(leiting.huren(""), "")
                        if (data.isBlank()) {
                            leiting.huren("")
                            continuation.resume(null)
                            return
                        }
                        // If the payload holds the inner object, its status must equal 1, and the
                        // list is parsed from the nested object when present, else from the whole
                        // payload; without the inner object the whole payload is parsed directly.
                        val faceListBean = JSONObject(data).optJSONObject(leiting.huren(""))?.let {
                            val status = it.optInt(leiting.huren(""))
                            val rtn = if (status == 1) {
                                val msg = JSONObject(data).optJSONObject(leiting.huren(""))
                                msg?.let {
                                    GsonUtils.fromJson(msg.toString(), FaceListBean::class.java)
                                        ?: throw NullPointerException(leiting.huren(""))
                                } ?: GsonUtils.fromJson(data, FaceListBean::class.java) ?: throw NullPointerException(leiting.huren(""))
                            } else {
                                leiting.huren("") + status
                                continuation.resume(null)
                                // This return leaves the callback itself, so the continuation is
                                // resumed only once on this path.
                                return
                            }
                            rtn
                        } ?: GsonUtils.fromJson(data, FaceListBean::class.java) ?: throw NullPointerException(leiting.huren(""))
                        // A null or empty list is reported the same way as a failed request, as
                        // null.
                        val rtn = faceListBean.list
                        if (rtn.isNullOrEmpty()) {
                            continuation.resume(null)
                        } else {
                            continuation.resume(rtn)
                        }

                    }

                })
            }
        }

    /**
     * Turns every null or empty result into a new empty list, so callers can iterate without null
     * checks; the call suspends until the network callback resumes it.
     */
    suspend fun getFaceList(): List<FaceListBean.FaceBean?> {
        val list = getUserFaceList()
        return if (list.isNullOrEmpty()) arrayListOf() else list
    }


    /**
     *
     * 请求读写权限，授权后回调 onGranted
     */
    fun requestReadPermission(activity: FragmentActivity, onGranted: () -> Unit) {
        // 申请多个权限
        XXPermissions.with(activity)
            .permission(
                leiting.huren(""),
                leiting.huren("")
            )
            .request(object : OnPermissionCallback {

                // all is false when only some of the two permissions were granted; the caller's
                // onGranted then never runs, so its action needs both.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (!all) {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                        return
                    }
                    LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    onGranted()

                }

                // never is true when the user chose not to be asked again; the dialog's action
                // opens the system settings page for exactly the denied permissions, otherwise the
                // denial is only logged.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        LogUtil.logE(leiting.huren(""))
                        AlbumPermissionDialog {
                            XXPermissions.startPermissionActivity(activity, permissions)
                        }.show(activity.supportFragmentManager, leiting.huren(""))
                    } else {
                        LogUtil.logE(leiting.huren(""),leiting.huren(""))
                    }
                }

            })
    }

    /**
     *保存 图片
     */
    fun saveImg(userPath: String) {
        // The request nests userPath inside a data object, which sits beside the method name in
        // the outer object.
        NetUtil.apply {
            val data = JSONObject().apply {
                put(leiting.huren(""), userPath)
            }
            val method = leiting.huren("")
            val saveImgData = JSONObject().apply {
                put(leiting.huren(""), method)
                put(leiting.huren(""), data)
            }
            // The reply is checked in the same order as in getUserFaceList, but failures are only
            // logged and saveStatus is left unchanged.
            RequestNetData.postLuwanRequest(saveImgData, object : DataCallback {
                override fun callback(jsonObject: JSONObject) {
                    val resultStatus = jsonObject.optInt(leiting.huren(""))
                    if (resultStatus !in 200..299) {
                        leiting.huren("") + resultStatus
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                        return
                    }
                    val data = jsonObject.optString(leiting.huren(""), "")
                    if (data.isBlank()) {
                        leiting.huren("")
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                        return
                    }
                    // An inner status other than 1, for example 0, stops here without posting; a
                    // status of 1 parses the result from the nested object if present, else from
                    // the whole payload.
                    JSONObject(data).optJSONObject(leiting.huren(""))?.apply {
                        val msgStatus = optInt(leiting.huren(""))
                        if (msgStatus != 1) {
                            leiting.huren("") + msgStatus
                            LogUtil.logE(leiting.huren(""),leiting.huren(""))
                            return
                        }
                        val msg = JSONObject(data).optJSONObject(leiting.huren(""))
                        val body = msg?.let {
                            GsonUtils.fromJson(msg.toString(), ABResultBean::class.java)
                                ?: throw NullPointerException(leiting.huren(""))
                        }
                            ?: GsonUtils.fromJson(data, ABResultBean::class.java) ?: throw NullPointerException(leiting.huren(""))
                        LogUtil.logE(leiting.huren(""),leiting.huren(""))
                        // postValue is used because the callback is not guaranteed to run on the
                        // main thread; several posts before the main thread runs deliver only the
                        // latest value.
                        saveStatus.postValue(leiting.huren(""))

                    } ?: let {
                        val body =
                            GsonUtils.fromJson(data, ABResultBean::class.java)
                                ?: throw NullPointerException(leiting.huren(""))
                        LogUtil.logE(leiting.huren(""),leiting.huren(""))
                        saveStatus.postValue(leiting.huren(""))
                    }
                }
            })
        }
    }
}
