package com.obraren.game.commongamenew.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.huojian
import com.bumptech.glide.load.resource.bitmap.g
import com.bumptech.glide.load.resource.bitmap.machi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.data.CombineBean

class ProductionAdapter(datas: MutableList<CombineBean.Work>) : BaseQuickAdapter<CombineBean.Work, BaseViewHolder>(R.layout.item_production, datas), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CombineBean.Work) {
        val ivProduction: ImageView = holder.getView(R.id.iv_production)
        val ivMaking: ImageView = holder.getView(R.id.iv_making)
        if (item.wordsStatus == 1) {
            ivMaking.visibility = View.VISIBLE
            huojian.i(context)
                .yongshi(R.mipmap.icon_making_default)
                .Z(R.mipmap.icon_model_placeloader)
                .r0(machi(), g(SizeUtils.dp2px(6f)))
                .L0(ivMaking)

            huojian.i(context)
                .load(item.coverImageUrl)
                .r0(machi(), g(SizeUtils.dp2px(6f)))
                .Z(R.mipmap.icon_model_placeloader)
                .L0(ivProduction)
        } else if (item.islocked()) {
            ivMaking.visibility = View.VISIBLE
            huojian.i(context)
                .yongshi(R.mipmap.icon_lock)
                .Z(R.mipmap.icon_model_placeloader)
                .r0(machi(), g(SizeUtils.dp2px(6f)))
                .L0(ivMaking)
            huojian.i(context)
                .load(item.coverImageUrl)
                .Z(R.mipmap.icon_model_placeloader)
                .r0(machi(), g(SizeUtils.dp2px(6f)))
                .L0(ivProduction)
        } else {
            ivMaking.visibility = View.GONE

            huojian.i(context)
                .load(item.fusedUrl)
                .Z(R.mipmap.icon_model_placeloader)
                .r0(machi(), g(SizeUtils.dp2px(6f)))
                .L0(ivProduction)
        }
    }

}
