/*
 * Binds face entries to rows, showing each face image in iv_face and toggling iv_out to mark one
 * selected position. mSelectedIndex starts at 1, so the second row is marked until
 * updateSelectedIndex is called, which redraws every row.
 */
package com.obraren.game.commongamenew.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.data.FaceListBean

class FaceAdapter(val datas: MutableList<FaceListBean.FaceBean>) :
    BaseQuickAdapter<FaceListBean.FaceBean, BaseViewHolder>(
        R.layout.item_face_list,
        datas
    ) {

    private var mSelectedIndex = 1

    fun updateSelectedIndex(index: Int) {
        mSelectedIndex = index
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: FaceListBean.FaceBean) {
        if (datas.size >= 1) {
            // Selection is matched by adapter position, so inserting or removing items shifts
            // which entry is marked.
            if (holder.adapterPosition == mSelectedIndex) {
                holder.setVisible(R.id.iv_out, true)
            } else {
                holder.setVisible(R.id.iv_out, false)
            }
        }
        val imageView = holder.getView<ImageView>(R.id.iv_face)
        // The local resource id is loaded only when url is null or empty and defaultId is
        // non-zero; otherwise url is loaded as given.
        if (TextUtils.isEmpty(item.url) && item.defaultId != 0) {
            Glide.with(context)
                .load(item.defaultId)
                .into(imageView)
        } else {
            Glide.with(context)
                .load(item.url)
                .into(imageView)
        }
    }
}
