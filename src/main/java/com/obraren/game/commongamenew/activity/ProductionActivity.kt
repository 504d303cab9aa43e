/*
 * Shows the user's works in a list fetched from the api/works endpoint and opens the result screen
 * for a finished one. initView styles the status bar, attaches the adapter and click listeners,
 * and then calls loadWorks. The callback of loadWorks replaces the adapter's list with the "list"
 * entry of the response data.
 */
package com.obraren.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.relax.game.data.callback.DataCallback
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.base.util.NetUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.adapter.ProductionAdapter
import com.obraren.game.commongamenew.data.CombineBean
import com.obraren.game.commongamenew.databinding.ActivityProductionBinding
import com.obraren.game.commongamenew.leiting
import org.json.JSONObject

class ProductionActivity : BaseActivity<ActivityProductionBinding>(R.layout.activity_production) {

    private val mAdapter = ProductionAdapter(mutableListOf())

    private fun loadWorks() {
        NetUtil.getLuwanRequest("api/works", null, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                // Builds a Map<String, List<CombineBean.Work>> type so Gson can parse the generic
                // response, since a plain class token would lose the element type.
                val type = GsonUtils.getMapType(String::class.java, GsonUtils.getListType(CombineBean.Work::class.java))
                // A missing data object and a missing "list" key both fall back to an empty list,
                // so setList always receives a non-null list.
                mAdapter.setList(NetUtil.data<Map<String, List<CombineBean.Work>>>(jsonObject, type)?.get("list") ?: emptyList())
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        binding.rvProduction.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val work = mAdapter.getItem(position)
            // Only works whose wordsStatus is 3 open PhotoResultActivity, which receives the fused
            // URL and the API type as extras. A click on a work with any other status does
            // nothing.
            if (work.wordsStatus == 3) {
                val intent = Intent(this, PhotoResultActivity::class.java)
                intent.putExtra(leiting.huren(""), work.fusedUrl)
                intent.putExtra(leiting.huren(""), work.apiType)
                startActivity(intent)
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        loadWorks()
    }
}
