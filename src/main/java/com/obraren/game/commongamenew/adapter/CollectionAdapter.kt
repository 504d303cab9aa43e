/*
 * Binds each model item to a list row by loading its cover image into iv_collection with Glide.
 * The image is center-cropped with 12 dp rounded corners, and a placeholder shows while it loads.
 * The adapter also implements LoadMoreModule so the list can page in more items. The only branch
 * depends on how the URL ends: URLs ending with the suffix from leiting.huren are decoded as
 * animated GIFs, and all others load as ordinary images.
 */
package com.obraren.game.commongamenew.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.leiting

/**
 * 模板列表页面的adapter
 */
class CollectionAdapter(datas: MutableList<MainResultBean.ModelItem>) :
    BaseQuickAdapter<MainResultBean.ModelItem, BaseViewHolder>(
        R.layout.item_collection, datas
    ),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MainResultBean.ModelItem) {
        val mImageView = holder.getView<ImageView>(R.id.iv_collection)
        // Only the decode path differs between the two branches; placeholder and transforms are
        // the same.
        if (item.coverImageUrl.endsWith(leiting.huren(""))) {
            // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
            // bitmap; 12 dp is converted to pixels for the screen density.
            Glide.with(context)
                .asGif()
                .load(item.coverImageUrl)
                .placeholder(R.mipmap.icon_model_placeloader)
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        SizeUtils.dp2px(12f)
                    )
                )
                .into(mImageView)
        } else {
            Glide.with(context)
                .load(item.coverImageUrl)
                .placeholder(R.mipmap.icon_model_placeloader)
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        SizeUtils.dp2px(12f)
                    )
                )
                .into(mImageView)
        }


    }

}
