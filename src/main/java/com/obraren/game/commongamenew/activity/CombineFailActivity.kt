/*
 * Shows a failed combine with retry, home and back actions. Retry goes back to
 * GuideWaitLineActivity when the screen was opened with a guide photo path. Otherwise it
 * republishes the saved material to ModelDetailActivity.currentModel and restarts
 * PhotoWaitActivity with the same preview, page, tag and material extras. Home also finishes any
 * open ModelDetailActivity.
 */
package com.obraren.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.databinding.ActivityCombineFailBinding
import com.obraren.game.commongamenew.leiting

class CombineFailActivity : BaseActivity<ActivityCombineFailBinding>(R.layout.activity_combine_fail) {
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        val previewPath = intent.getStringExtra(leiting.huren("")) ?: ""
        val pageFrom = intent.getStringExtra(leiting.huren("")) ?: ""
        val tagName = intent.getStringExtra(leiting.huren("")) ?: ""
        // Null when the extra is missing; retry then leaves currentModel unchanged but still
        // forwards the null extra.
        val currentMaterial = intent.getSerializableExtra(leiting.huren("")) as MainResultBean.ModelItem?
        val guidePhotoPath = intent.getStringExtra(GuideWaitLineActivity.EXTRA_PHOTO_PATH)
        binding.tvRetry.setOnClickListener {
            // The guide path takes priority, and the other extras are ignored on that route.
            if (guidePhotoPath != null) {
                startActivity(Intent(this, GuideWaitLineActivity::class.java).putExtra(GuideWaitLineActivity.EXTRA_PHOTO_PATH, guidePhotoPath))
                finish()
                return@setOnClickListener
            }
            // Set before PhotoWaitActivity starts.
            currentMaterial?.let { ModelDetailActivity.currentModel.value = it }
            val intent = Intent(this, PhotoWaitActivity::class.java)
            intent.putExtra(leiting.huren(""), previewPath)
            intent.putExtra(leiting.huren(""), pageFrom)
            intent.putExtra(leiting.huren(""), tagName)
            intent.putExtra(leiting.huren(""), currentMaterial)
            startActivity(intent)
            finish()
        }
        binding.tvHome.setOnClickListener {
            // Closes the detail screen too, so the user lands on the screen below it rather than
            // back in that flow.
            ActivityUtils.finishActivity(ModelDetailActivity::class.java)
            finish()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
