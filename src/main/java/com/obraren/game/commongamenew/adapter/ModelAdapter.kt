/*
 * Binds a mixed list of model items in a RecyclerView: type 1 rows show a cover image loaded with
 * Glide, while types 2 and 3 get ModelHolder instances that share the FeedAdPool and show ads
 * inside their fl_container. Ad views are reused across scrolling. When a row detaches,
 * onViewDetachedFromWindow records its position and parks up to three ad views in adViewPool. When
 * a row at a recorded position attaches again, onViewAttachedToWindow hands one of those views
 * back before falling back to loading a fresh ad. Plain image rows cancel their Glide request when
 * recycled.
 */
package com.obraren.game.commongamenew.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.game.base.util.CoverColorUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.ad.FeedAdPool
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.holder.ModelHolder
import com.obraren.game.commongamenew.leiting
import kotlin.random.Random

class ModelAdapter(datas: MutableList<MainResultBean.ModelItem>, val feedAdPool: FeedAdPool) : BaseMultiItemQuickAdapter<MainResultBean.ModelItem, BaseViewHolder>(datas) {
    private val TAG = ModelAdapter::class.java.simpleName

    /**
     * 同一个广告在onDetachedFromWindow之后再回到屏幕中需要复用
     */
    private val adViewPool: MutableList<View> = mutableListOf()

    /**
     * 记录onDetachedFromWindow后的feedItem
     */
    private val detachAdList: MutableList<Int> = mutableListOf()

    init {
        // Layouts are registered for all three types, but only type 1 goes through the default
        // holder creation; types 2 and 3 are inflated by hand in onCreateDefViewHolder.
        addItemType(1, R.layout.item_model)
        addItemType(2, R.layout.item_model_flow)
        addItemType(3, R.layout.item_model_banner)
    }

    private fun handleNormal(holder: BaseViewHolder, item: MainResultBean.ModelItem) {
        val ivModel: ImageView = holder.getView(R.id.iv_model)
        // Covers whose URL ends with the suffix from leiting.huren are decoded as animated GIFs
        // through asGif; any other URL takes the normal drawable path, and both show a placeholder
        // from CoverColorUtil.getRandomDrawable while loading.
        if (item.coverImageUrl.endsWith(leiting.huren(""))) {
            Glide.with(context)
                .asGif()
                .load(item.coverImageUrl)
                .placeholder(CoverColorUtil.getRandomDrawable())
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false from these callbacks lets Glide carry on with its
                        // default handling, so the failure or the loaded GIF is still applied to
                        // ivModel.
                        return false
                    }

                    override fun onResourceReady(resource: GifDrawable?,
                                                 model: Any?,
                                                 target: Target<GifDrawable>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(ivModel)
        } else {
            Glide.with(context)
                .load(item.coverImageUrl)
                .placeholder(CoverColorUtil.getRandomDrawable())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?,
                                                 model: Any?,
                                                 target: Target<Drawable>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(ivModel)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Any itemType other than 1 or 2, including unexpected values, falls through to the banner
        // type 3.
        return when (data[position].itemType) {
            1 -> 1
            2 -> 2
            else -> 3
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Types 2 and 3 are built as ModelHolder so that the ad pool reaches each holder.
            1 -> super.onCreateDefViewHolder(parent, viewType)
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_model_flow, parent, false)
                ModelHolder(view, feedAdPool)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_model_banner, parent, false)
                ModelHolder(view, feedAdPool)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MainResultBean.ModelItem) {
        when (holder.itemViewType) {
            1 -> {
                handleNormal(holder, item)
            }
            2 -> {
                if (holder is ModelHolder) {
                    // Holders for types 2 and 3 are always ModelHolder, so the is-check only
                    // enables the smart cast; the layout position is passed as a string.
                    holder.bindData(item, holder.layoutPosition.toString())
                }
            }
            3 -> {
                if (holder is ModelHolder) {
                    holder.bindData(item, holder.layoutPosition.toString())
                    // setFullSpan lets the banner row stretch across every column when the list
                    // uses a staggered grid.
                    setFullSpan(holder)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ModelHolder) {
            // Reuse needs both a recorded position and a parked view; the view is picked at random
            // from the pool, so a returning position can get a different ad than it showed before.
            // Otherwise the holder loads its own ad through handleAd.
            if (detachAdList.contains(holder.layoutPosition) && adViewPool.isNotEmpty()) {
                val adView = adViewPool.removeAt(Random.nextInt(adViewPool.size))
                (adView.parent as? ViewGroup)?.removeView(adView)
                // A pooled view may still sit in its old container, and Android refuses to add a
                // view that already has a parent, so the removeView above must come first.
                holder.getView<ViewGroup>(R.id.fl_container).addView(adView)
            } else {
                holder.handleAd()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ModelHolder) {
            // The position is recorded before the holder is torn down, so a later attach at the
            // same position can take an ad from the pool.
            detachAdList.add(holder.layoutPosition)
            val container = holder.getView<ViewGroup>(R.id.fl_container)
            // Only the first child of fl_container is parked, and the pool holds at most three
            // views; for example, with three already parked, the ad view of a fourth detaching row
            // is not kept.
            if (container.childCount > 0 && adViewPool.size < 3) {
                adViewPool.add(container.getChildAt(0))
            }
            // onDestroy runs only after the ad view has been parked, so the pool takes its
            // reference first.
            holder.onDestroy()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Only plain image rows are cleared here, since ad rows were handled on detach; clearing
        // cancels any pending Glide load so a late result cannot land in a reused ImageView.
        if (holder !is ModelHolder) {
            val ivModel: ImageView? = holder.getViewOrNull(R.id.iv_model)
            if (ivModel != null) {
                Glide.with(context).clear(ivModel)
            }
        }
    }

    fun onScrollFinish() {

    }

}
