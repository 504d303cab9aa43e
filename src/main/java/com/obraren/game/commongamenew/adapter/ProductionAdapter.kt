/*
 * Lists CombineBean.Work items in a load-more grid and chooses, per item, which image to show and
 * which badge to lay over it. A work with wordsStatus 1 shows its cover with the making badge. A
 * locked work shows its cover with the lock badge. Any other work shows its fusedUrl image with
 * the badge hidden.
 */
package com.obraren.game.commongamenew.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.data.CombineBean

class ProductionAdapter(datas: MutableList<CombineBean.Work>) : BaseQuickAdapter<CombineBean.Work, BaseViewHolder>(R.layout.item_production, datas), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CombineBean.Work) {
        val ivProduction: ImageView = holder.getView(R.id.iv_production)
        val ivMaking: ImageView = holder.getView(R.id.iv_making)
        // Status 1 is checked before isLocked, so an item that matches both shows the making
        // badge.
        if (item.wordsStatus == 1) {
            ivMaking.visibility = View.VISIBLE
            // CenterCrop is applied before RoundedCorners, so the 6 dp corners are cut from the
            // already cropped image.
            Glide.with(context)
                .load(R.mipmap.icon_making_default)
                .placeholder(R.mipmap.icon_model_placeloader)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                .into(ivMaking)

            Glide.with(context)
                .load(item.coverImageUrl)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                .placeholder(R.mipmap.icon_model_placeloader)
                .into(ivProduction)
        } else if (item.isLocked()) {
            ivMaking.visibility = View.VISIBLE
            Glide.with(context)
                .load(R.mipmap.icon_lock)
                .placeholder(R.mipmap.icon_model_placeloader)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                .into(ivMaking)
            Glide.with(context)
                .load(item.coverImageUrl)
                .placeholder(R.mipmap.icon_model_placeloader)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                .into(ivProduction)
        } else {
            // Rows are recycled, so the badge must be hidden explicitly here; otherwise a badge
            // left by an earlier making or locked item would stay visible.
            ivMaking.visibility = View.GONE

            Glide.with(context)
                .load(item.fusedUrl)
                .placeholder(R.mipmap.icon_model_placeloader)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                .into(ivProduction)
        }
    }

}
