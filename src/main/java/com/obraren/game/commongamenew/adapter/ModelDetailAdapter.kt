/*
 * Shows a model's detail as a load-more list that mixes video rows (itemType 4) with image
 * previews (every other type). Video rows use ModelPlayerHolder and receive an ExoPlayer in
 * convert. Each player built there is appended to mPlayerList, a list supplied by the caller. A
 * holder starts playback when attached and tears its player down when detached or recycled.
 * pausePlayer, playPlayer and destroyPlayer act on every player in the shared list at once.
 */
package com.obraren.game.commongamenew.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.obraren.game.base.util.VideoUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.holder.ModelPlayerHolder

class ModelDetailAdapter(datas: MutableList<MainResultBean.ModelItem>, val mPlayerList: MutableList<SimpleExoPlayer>) : BaseMultiItemQuickAdapter<MainResultBean.ModelItem, BaseViewHolder>(datas), LoadMoreModule {

    init {
        addItemType(4, R.layout.item_model_detail_video)
        addItemType(5, R.layout.item_model_detail)
    }

    /**
     * Stops and then releases each player in the shared list, in list order.
     */
    fun destroyPlayer() {
        for (player in mPlayerList) {
            player.stop()
            player.n0()
            player.release()
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Only itemType 4 is a video row; any other value maps to the image type 5.
        return when (data[position].itemType) {
            4 -> 4
            else -> 5
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Type 5 uses the item_model_detail layout registered in init; any other view type, in
            // practice 4, is inflated into a ModelPlayerHolder.
            5 -> super.onCreateDefViewHolder(parent, viewType)
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_model_detail_video, parent, false)
                ModelPlayerHolder(view)
            }
        }
    }

    fun pausePlayer() {
        for (player in mPlayerList) {
            player.pause()
        }
    }

    fun playPlayer() {
        for (player in mPlayerList) {
            player.play()
        }
    }

    override fun convert(holder: BaseViewHolder, item: MainResultBean.ModelItem) {
        when (holder.itemViewType) {
            5 -> {
                Glide.with(context)
                    .load(item.modelUrl)
                    .into(holder.getView<ImageView>(R.id.iv_preview))
            }
            else -> {
                if (holder is ModelPlayerHolder) {
                    // A holder that already has a player keeps it. Otherwise a new player is built
                    // that reads media through VideoUtil's cache factory, and it is added to
                    // mPlayerList so the adapter-wide pause, play and destroy calls reach it.
                    val player = holder.mPlayer ?: SimpleExoPlayer
                        .Builder(context)
                        .setMediaSourceFactory(DefaultMediaSourceFactory(VideoUtil.getCacheFactory(context)))
                        .build()
                        .also { mPlayerList.add(it) }
                    holder.bindData(item, player)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ModelPlayerHolder) {
            // Playback starts when the row enters the window, not in convert.
            holder.playVideo()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ModelPlayerHolder) {
            // Detached and recycled rows both tear down the holder's player through its own
            // destroyPlayer.
            holder.destroyPlayer()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ModelPlayerHolder) {
            holder.destroyPlayer()
        }
    }
}
