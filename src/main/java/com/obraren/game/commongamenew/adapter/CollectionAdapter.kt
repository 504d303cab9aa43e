package com.obraren.game.commongamenew.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.huojian
import com.bumptech.glide.load.resource.bitmap.g
import com.bumptech.glide.load.resource.bitmap.machi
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
        if (item.coverImageUrl.endsWith(leiting.huren(""))) {
            huojian.i(context)
                .tihu()
                .load(item.coverImageUrl)
                .Z(R.mipmap.icon_model_placeloader)
                .r0(
                    machi(),
                    g(
                        SizeUtils.dp2px(12f)
                    )
                )
                .L0(mImageView)
        } else {
            huojian.i(context)
                .load(item.coverImageUrl)
                .Z(R.mipmap.icon_model_placeloader)
                .r0(
                    machi(),
                    g(
                        SizeUtils.dp2px(12f)
                    )
                )
                .L0(mImageView)
        }


    }

}
