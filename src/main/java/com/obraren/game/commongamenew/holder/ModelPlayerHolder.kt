/*
 * Row holder that plays a model video. bindData shows the cover image and points the shared player
 * at the item's video. A listener hides the cover once the first frame renders. playVideo
 * reattaches the player to the view and starts it, and destroyPlayer pauses it and detaches it
 * from the view.
 */
package com.obraren.game.commongamenew.holder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.data.MainResultBean

class ModelPlayerHolder(view: View) : BaseViewHolder(view) {
    private val playerView = getView<PlayerView>(R.id.player_view)
    private val ivPreview = getView<ImageView>(R.id.iv_preview)
    var mPlayer: SimpleExoPlayer? = null

    fun bindData(item: MainResultBean.ModelItem, player: SimpleExoPlayer) {
        mPlayer = player
        ivPreview.visibility = View.VISIBLE
        Glide.with(itemView.context).load(item.coverImageUrl).into(ivPreview)
        player.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                ivPreview.visibility = View.GONE
            }
        })
        player.setMediaItem(MediaItem.fromUri(Uri.parse(item.modelUrl)))
        // REPEAT_MODE_ONE loops the single media item, so the preview keeps playing until
        // destroyPlayer pauses it.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.prepare()
        playerView.player = player
    }

    fun playVideo() {
        playerView.player = mPlayer
        mPlayer?.play()
    }

    fun destroyPlayer() {
        mPlayer?.pause()
        playerView.player = null
    }
}
