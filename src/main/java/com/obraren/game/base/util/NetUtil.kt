/*
 * Wraps RequestNetData GET and POST calls in a JSON envelope holding the path and optional params,
 * and unwraps the answers. data treats any code from 200 to 299 as success and parses the data
 * field with Gson. getABValue chains both to look up a single key through api/ab.
 */
package com.obraren.game.base.util

import com.blankj.utilcode.util.GsonUtils
import com.obraren.game.commongamenew.data.ABResultBean
import com.relax.game.data.callback.DataCallback
import com.relax.game.data.net.RequestNetData
import java.lang.reflect.Type
import org.json.JSONObject

object NetUtil {

    fun getLuwanRequest(path: String, params: JSONObject?, cb: DataCallback) {
        RequestNetData.getLuwanRequest(param(path, params), cb)
    }

    fun postLuwanRequest(path: String, params: JSONObject?, cb: DataCallback) {
        RequestNetData.postLuwanRequest(param(path, params), cb)
    }

    fun getABValue(key: String, onValue: (String) -> Unit) {
        getLuwanRequest("api/ab", JSONObject().put("key", key), object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                // onValue is not called when the request fails.
                data<ABResultBean>(jsonObject, ABResultBean::class.java)?.let { onValue(it.value) }
            }
        })
    }

    /** The answer's data as [type], or null (logged) when the request failed. */
    fun <T> data(jsonObject: JSONObject, type: Type): T? {
        // A missing code reads as 0 and so counts as a failure.
        if (jsonObject.optInt("code") in 200..299) return GsonUtils.fromJson(jsonObject.optString("data"), type)
        LogUtil.logE("NetUtil", "request failed: $jsonObject")
        return null
    }

    /**
     * With org.json, put with a null value removes the key, so a null params leaves only path in
     * the envelope.
     */
    private fun param(path: String, params: JSONObject?) = JSONObject().put("path", path).put("data", params)
}
