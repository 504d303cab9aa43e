/*
 * Shows a combine result from a path or URL. When the type extra is 2 it loops the result in
 * ExoPlayer; otherwise, with 1 as the default, it loads it as an image with Glide. The player
 * exists only in the video case, so the pause, resume and destroy hooks use null-safe calls and do
 * nothing for images.
 */
package com.obraren.game.commongamenew.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.base.util.VideoUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.databinding.ActivityCombineResultBinding
import com.obraren.game.commongamenew.leiting

class CombineResultActivity : BaseActivity<ActivityCombineResultBinding>(R.layout.activity_combine_result) {

    private var mPlayer: SimpleExoPlayer? = null

    private fun playVideo(videoPath: String) {
        // The media source factory comes from VideoUtil, so the same player reads local files,
        // content URIs and HTTP URLs.
        mPlayer = SimpleExoPlayer.Builder(this).setMediaSourceFactory(DefaultMediaSourceFactory(VideoUtil.getCacheFactory(this))).build()
        binding.playerView.player = mPlayer
        mPlayer?.setMediaItem(MediaItem.fromUri(Uri.parse(videoPath)))
        mPlayer?.setRepeatMode(Player.REPEAT_MODE_ONE)
        mPlayer?.prepare()
        mPlayer?.play()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, false)
        val path = intent.getStringExtra(leiting.huren("")) ?: ""
        // Example: GuideWaitResultActivity passes 2 with a video URL, so that route plays video.
        if (intent.getIntExtra(leiting.huren(""), 1) == 2) {
            binding.playerView.visibility = View.VISIBLE
            binding.ivPreview.visibility = View.GONE
            playVideo(path)
        } else {
            binding.playerView.visibility = View.GONE
            binding.ivPreview.visibility = View.VISIBLE
            Glide.with(this).load(path).into(binding.ivPreview)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops audio while the screen is hidden, and onResume restarts it.
        mPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume after playVideo has already started playback, and play on
        // a playing player changes nothing.
        mPlayer?.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer?.stop()
        // Releases the decoder and other resources, after which the player can no longer be used.
        mPlayer?.release()
    }
}
