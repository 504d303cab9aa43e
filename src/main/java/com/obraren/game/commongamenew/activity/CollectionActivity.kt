/*
 * Lists the user's collection from api/collection in a CollectionAdapter and opens
 * ModelDetailActivity for a tapped item. The tap passes the page name, the item, its apiModelId
 * and the whole list serialized to JSON as extras.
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
import com.obraren.game.commongamenew.adapter.CollectionAdapter
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.databinding.ActivityCollectionBinding
import com.obraren.game.commongamenew.leiting
import org.json.JSONObject

class CollectionActivity : BaseActivity<ActivityCollectionBinding>(R.layout.activity_collection) {

    private val mAdapter = CollectionAdapter(mutableListOf())
    /**
     * Sent as the source page to detail screens opened from here.
     */
    private val pageName = "collection"

    private fun loadCollection() {
        NetUtil.getLuwanRequest("api/collection", null, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                // A failed request shows an empty list rather than keeping earlier rows.
                mAdapter.setList(NetUtil.data<MainResultBean>(jsonObject, MainResultBean::class.java)?.models ?: emptyList())
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        // A transparent bar with light mode gives dark icons drawn over the layout.
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        binding.rvCollection.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val modelItem = mAdapter.getItem(position)
            Intent(this, ModelDetailActivity::class.java).apply {
                putExtra(leiting.huren(""), pageName)
                putExtra(leiting.huren(""), pageName)
                putExtra(leiting.huren(""), modelItem)
                putExtra(leiting.huren(""), modelItem.apiModelId)
                // The full list is passed as JSON, so the detail screen gets a snapshot of the
                // rows shown when the item was tapped.
                putExtra(leiting.huren(""), GsonUtils.toJson(mAdapter.data))
                startActivity(this)
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Called after the adapter is attached, so setList in the callback updates a list that is
        // already on screen.
        loadCollection()
    }
}
