/*
 * Sets up the settings screen: shows the status bar with a transparent color and dark (light-mode)
 * icons, then wires each row's click listener. Back finishes the activity, the privacy and
 * protocol rows pass this activity to huren.taiyang and huren.leiting, and the info row starts
 * GameWebActivity with a single string extra.
 */
package com.obraren.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.polestar.core.support.functions.huren
import com.relax.game.business.activity.GameWebActivity
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.databinding.ActivitySettingBinding
import com.obraren.game.commongamenew.leiting

/**
 * 设置界面
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>(R.layout.activity_setting) {
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llPrivacy.setOnClickListener {
            huren.taiyang(this)
        }
        binding.llProtocol.setOnClickListener {
            huren.leiting(this)
        }
        binding.llRule.setOnClickListener {

        }
        binding.llInfo.setOnClickListener {
            val mIntent = Intent(this, GameWebActivity::class.java)
            // Both the extra's key and its value come from leiting.huren at click time, not from
            // any state of this screen.
            mIntent.putExtra(leiting.huren(""), leiting.huren(""))
            startActivity(mIntent)
        }
    }
}
