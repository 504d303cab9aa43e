/*
 * Builds the model list for a labelled screen: getModelList fetches models over the network and
 * turns the callback reply into a suspended result, and getModelADList then mixes ad placeholder
 * items into that list. getInsertAdList does the mixing on the IO dispatcher and sets each item's
 * itemType so models and ads can be told apart. Every failure check in the reply gives back an
 * empty list rather than an error.
 */
package com.obraren.game.commongamenew.camera.vm

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.relax.game.data.callback.DataCallback
import com.obraren.game.base.consts.GlobalConfig
import com.obraren.game.base.util.LogUtil
import com.obraren.game.base.util.NetUtil
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.leiting
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ModelViewModel : ViewModel() {

    // Inserts an ad item after every `interval` models; without a positive interval all items become plain models
    private suspend fun getInsertAdList(interval: Int, modelList: MutableList<MainResultBean.ModelItem>, adPos: String, itemType: Int): MutableList<MainResultBean.ModelItem> = withContext(Dispatchers.IO) {
        if (interval <= 0) {
            modelList.forEach { item ->
                item.itemType = 1
            }
            return@withContext modelList
        }
        val result = mutableListOf<MainResultBean.ModelItem>()
        // Only item types 1, 2 and 3 are kept; any other type is reset to 1. Example: with
        // interval 3 and 7 models, ads go after indices 2 and 5, so the result holds 9 items.
        modelList.forEachIndexed { index, item ->
            if (item.itemType != 1 &&
                item.itemType != 2 &&
                item.itemType != 3) {
                item.itemType = 1
            }
            result.add(item)
            val ad = MainResultBean.ModelItem()
            ad.adPos = adPos
            ad.itemType = itemType
            if ((index + 1) % interval == 0) {
                result.add(ad)
            }
        }
        return@withContext result
    }

    /**
     * Starts on the Main dispatcher, but the insertion itself runs on IO inside getInsertAdList.
     * The interval comes from GlobalConfig.mFlowInterval and inserted ads get item type 2. Logs
     * the input size, the elapsed milliseconds and the output size.
     */
    suspend fun getModelADList(modelList: MutableList<MainResultBean.ModelItem>): MutableList<MainResultBean.ModelItem> = withContext(Dispatchers.Main) {
        LogUtil.logE(leiting.huren(""), leiting.huren("") + modelList.size)
        val currentTime = System.currentTimeMillis()
        val result = getInsertAdList(GlobalConfig.mFlowInterval, modelList, leiting.huren(""), 2)
        LogUtil.logE(leiting.huren(""), leiting.huren("") + (System.currentTimeMillis() - currentTime) + leiting.huren("") + result.size)
        return@withContext result
    }

    /**
     * Turns the DataCallback reply into a suspend result by resuming the continuation once on each
     * path. The label id is the only request parameter.
     */
    suspend fun getModelList(labelId: Int) = suspendCoroutine<MutableList<MainResultBean.ModelItem>> {
        val params = JSONObject()
        params.put(leiting.huren(""), labelId)
        val currentTime = System.currentTimeMillis()
        NetUtil.getLuwanRequest(leiting.huren(""), params, object : DataCallback {
            override fun callback(data: JSONObject) {
                val code = data.optInt(leiting.huren(""))
                // Any transport code outside 200..299 ends the call with an empty list.
                if (code !in 200..299) {
                    LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    it.resume(mutableListOf())
                    return
                }
                val dataString = data.optString(leiting.huren(""), "")
                if (dataString.isBlank()) {
                    LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    it.resume(mutableListOf())
                    return
                }
                // The data field holds a JSON string that is parsed again here; malformed JSON
                // throws from inside the callback.
                val dataObj = JSONObject(dataString)
                val resultObj = dataObj.optJSONObject(leiting.huren(""))
                if (resultObj != null) {
                    val resultCode = resultObj.optInt(leiting.huren(""))
                    // A nested result object is accepted only when its code is 1; otherwise the
                    // list is empty.
                    if (resultCode != 1) {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                        it.resume(mutableListOf())
                        return
                    }
                    // Deserializes a nested object if there is one, else the whole data string. A
                    // null Gson result throws instead of resuming.
                    val resultBean = JSONObject(dataString).optJSONObject(leiting.huren(""))
                    val bean = if (resultBean != null) {
                        GsonUtils.fromJson<MainResultBean>(resultBean.toString(), MainResultBean::class.java)
                    } else {
                        GsonUtils.fromJson<MainResultBean>(dataString, MainResultBean::class.java)
                    } ?: throw NullPointerException(leiting.huren(""))
                    LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    LogUtil.logE(leiting.huren(""), leiting.huren("") + (System.currentTimeMillis() - currentTime))
                    it.resume(bean.models)
                } else {
                    val bean = GsonUtils.fromJson<MainResultBean>(dataString, MainResultBean::class.java) ?: throw NullPointerException(leiting.huren(""))
                    LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    LogUtil.logE(leiting.huren(""), leiting.huren("") + (System.currentTimeMillis() - currentTime))
                    it.resume(bean.models)
                }

            }
        })
    }

}
