/*
 * Shows an error code taken from an int extra, 0 when it is missing, formatted into the
 * error_check_code string. Retry and back both just close the screen.
 */
package com.obraren.game.commongamenew.activity

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.databinding.ActivityErrorCheckBinding
import com.obraren.game.commongamenew.leiting

class ErrorCheckActivity : BaseActivity<ActivityErrorCheckBinding>(R.layout.activity_error_check) {
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        binding.tvCode.text = getString(R.string.error_check_code, intent.getIntExtra(leiting.huren(""), 0))
        binding.tvRetry.setOnClickListener {
            finish()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
