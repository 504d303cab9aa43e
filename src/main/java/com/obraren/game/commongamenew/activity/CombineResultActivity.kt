package com.obraren.game.commongamenew.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.huojian
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.a1
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.base.util.VideoUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.databinding.ActivityCombineResultBinding
import com.obraren.game.commongamenew.leiting

class CombineResultActivity : BaseActivity<ActivityCombineResultBinding>(R.layout.activity_combine_result) {

    private var mPlayer: SimpleExoPlayer? = null

    private fun playVideo(videoPath: String) {
        mPlayer = SimpleExoPlayer.Builder(this).q(DefaultMediaSourceFactory(VideoUtil.getCacheFactory(this))).f()
        binding.playerView.player = mPlayer
        mPlayer?.U0(a1.leiting(Uri.parse(videoPath)))
        mPlayer?.setRepeatMode(Player.REPEAT_MODE_ONE)
        mPlayer?.prepare()
        mPlayer?.play()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, false)
        val path = intent.getStringExtra(leiting.huren("")) ?: ""
        if (intent.getIntExtra(leiting.huren(""), 1) == 2) {
            binding.playerView.visibility = View.VISIBLE
            binding.ivPreview.visibility = View.GONE
            playVideo(path)
        } else {
            binding.playerView.visibility = View.GONE
            binding.ivPreview.visibility = View.VISIBLE
            huojian.l(this).load(path).L0(binding.ivPreview)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mPlayer?.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer?.stop()
        mPlayer?.release()
    }
}
