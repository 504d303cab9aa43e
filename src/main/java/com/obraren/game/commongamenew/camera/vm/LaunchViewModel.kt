/*
 * Fetches the launch configuration and publishes it to the UI. getMainData turns the
 * callback-based network request into a suspend call that yields a parsed MainResultBean or null.
 * initMainPage awaits it, then posts the tabs to mMainItemList and copies the two interval values
 * into GlobalConfig. initMainPage must run inside a coroutine, and a failed fetch changes nothing.
 */
package com.obraren.game.commongamenew.camera.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.relax.game.data.callback.DataCallback
import com.relax.game.data.net.RequestNetData
import com.blankj.utilcode.util.GsonUtils
import com.obraren.game.base.consts.GlobalConfig
import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.leiting

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.json.JSONObject

class LaunchViewModel : ViewModel() {

    /**
     * Written only through postValue in initMainPage, so it stays unset if no data arrives.
     */
    val mMainItemList = MutableLiveData<List<MainResultBean.MainItem>>()

    /**
     * suspendCoroutine needs its continuation resumed once, so every failure branch below resumes
     * with null rather than leaving the caller suspended.
     */
    private suspend fun getMainData(): MainResultBean? = suspendCoroutine { continuation ->
        val param = JSONObject()
        param.put(leiting.huren(""), leiting.huren(""))
        param.put(leiting.huren(""), null)
        RequestNetData.getLuwanRequest(param, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                val statusCode = jsonObject.optInt(leiting.huren(""))
                if (statusCode !in 200..299) {//网络请求失败
                    leiting.huren("") + statusCode
                    continuation.resume(null)
                    return
                }
                val responseText = jsonObject.optString(leiting.huren(""), "")
                if (!responseText.isBlank()) {//请求返回结果
                    //解析第一层
                    val responseJson = JSONObject(responseText).optJSONObject(leiting.huren(""))
                    // When the first-layer object is missing, this block is skipped and the whole
                    // text is mapped further down.
                    if (responseJson != null) {
                        val code = responseJson.optInt(leiting.huren(""))
                        // Only code 1 counts as success; a missing field reads as 0 through optInt
                        // and returns null.
                        if (code != 1) {//code != 1 ，返回失败
                            leiting.huren("") + code
                            continuation.resume(null)
                            return
                        } else {//code == 1 ,解析第二层
                            // Re-parses responseText rather than responseJson, so the second layer
                            // is looked up at the top level of the response.
                            val secondJson = JSONObject(responseText).optJSONObject(leiting.huren(""))
                            if (secondJson != null) {//第二层解析成功 返回第二层数据，bean；
                                continuation.resume(
                                    GsonUtils.fromJson(
                                        secondJson.toString(),
                                        MainResultBean::class.java
                                    ) ?: throw NullPointerException(leiting.huren(""))
                                )
                            } else {//第二层解析失败 返回第一层数据bean
                                continuation.resume(
                                    GsonUtils.fromJson(
                                        responseText,
                                        MainResultBean::class.java
                                    ) ?: throw NullPointerException(leiting.huren(""))
                                )
                            }
                            // Returns here so the fallback resume below does not run a second
                            // time.
                            return
                        }
                    }
                    // Reached only when the first-layer object is absent; the whole response text
                    // is then mapped as it is.
                    continuation.resume(
                        GsonUtils.fromJson(responseText, MainResultBean::class.java)
                            ?: throw NullPointerException(leiting.huren(""))
                    )
                } else {// 没有返回结果
                    leiting.huren("")
                    continuation.resume(null)
                }
            }
        })
    }


    suspend fun initMainPage() {
        val start = System.currentTimeMillis()
        // This log and the next one bracket the fetch, and the second one logs its duration in
        // milliseconds.
        LogUtil.logE(leiting.huren(""), leiting.huren("") + start)
        val data = getMainData()
        LogUtil.logE(leiting.huren(""), leiting.huren("") + (System.currentTimeMillis() - start))
        // A null result leaves the list and both GlobalConfig intervals unchanged.
        data?.let {
            // postValue may be called from any thread; observers receive the tabs on the main
            // thread.
            mMainItemList.postValue(it.tabs)
            GlobalConfig.mFlowInterval = it.waterfallAbValue
            GlobalConfig.mBannerInterval = it.bannerAbValue
        }
    }

}
