package com.obraren.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.databinding.ActivityWelcomeBinding

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(R.layout.activity_welcome) {

    companion object {
        const val ID_MODEL = "1002"
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        binding.tvStart.setOnClickListener {
            SensorHelper.trackNewUserGuide("welcome_start", ID_MODEL)
            setResult(RESULT_OK)
            startActivity(Intent(this, GuideCameraActivity::class.java))
        }
        binding.tvSkip.setOnClickListener {
            SensorHelper.trackNewUserGuide("welcome_skip", ID_MODEL)
            LocalDataManager.newUser = false
            finish()
        }
    }
}
