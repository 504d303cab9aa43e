/*
 * Shows a bottom sheet that lists face images, with a picker tile at index 0 that opens the system
 * gallery once storage permission is granted. Tapping any other item stores its url as the current
 * face and marks it selected, and the confirm button passes that url to onConfirm. Each of these
 * steps also reports to onAction. An image picked in the gallery comes back through
 * onActivityResult and is passed to onAction as a Uri. The application's hot-start ad flag stays
 * off while the gallery is open and is switched back on when a result arrives.
 */
package com.obraren.game.commongamenew.camera.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.GameApplication
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.adapter.FaceAdapter
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.data.FaceListBean
import com.obraren.game.commongamenew.databinding.DialogFaceListBinding
import com.obraren.game.commongamenew.leiting

class FaceListDialog(
    private val faceList: MutableList<FaceListBean.FaceBean>? = ArrayList(),
    private val onConfirm: (String) -> Unit = {},
    private val onAction: (String, Uri?) -> Unit = { s: String, uri: Uri? -> }
) : BaseFragmentDialog<DialogFaceListBinding>() {
    private lateinit var mFaceAdapter: FaceAdapter

    //当前选中人脸
    private var currentFace = ""

    private val REQUEST_CODE_ALBUM = 345

    // Reads the first face's url as the default selection before the picker tile is inserted, so
    // with a non-null list index 0 is the tile and real faces start at 1. The tile is inserted
    // into the caller's own list. When the list is null, no tile is added and an empty list is
    // returned.
    private fun getFaceList(): MutableList<FaceListBean.FaceBean> {
        currentFace = faceList?.firstOrNull()?.url ?: ""
        //初始化第一张图片为选择按钮
        val faceBean = FaceListBean.FaceBean()
        faceBean.defaultId = R.mipmap.icon_add_to_face_list
        faceList?.add(0, faceBean)
        return faceList ?: mutableListOf()
    }

    private fun goToAlbum() {
        //获取系统相册内容
        GameApplication.setBCanHotStartAd(false)
        val intent = Intent(leiting.huren(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, leiting.huren(""))
        // The result returns to this fragment's onActivityResult under request code 345.
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }

    private fun initRv() {
        mFaceAdapter = FaceAdapter(datas = getFaceList())
        binding.rvFaceList.adapter = mFaceAdapter
        mFaceAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mFaceAdapter.getItem(position)
            // Position 0 is the picker tile added in getFaceList, and every other position is a
            // real face.
            if (position == 0) {
                // The top activity must be an AppCompatActivity, because XXPermissions and the
                // follow-up dialog's fragment manager both use it.
                requestReadPermission(ActivityUtils.getTopActivity() as AppCompatActivity) {
                    goToAlbum()
                    onAction(leiting.huren(""), null)
                }
            } else {
                currentFace = item.url
                mFaceAdapter.updateSelectedIndex(position)
                onAction(leiting.huren(""), null)
            }
        }
    }

    /**
     * 授权读取权限
     */
    private fun requestReadPermission(activity: AppCompatActivity, onGranted: () -> Unit) {
        XXPermissions.with(activity)
            .permission(
                leiting.huren(""),
                leiting.huren("")
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // If only some of the permissions were granted, the failure is logged and the
                    // gallery does not open.
                    if (!all) {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                        return
                    }
                    LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    onGranted.invoke()
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    // If the user has blocked further prompts, an AlbumPermissionDialog is shown
                    // whose confirm button passes the denied permissions to
                    // XXPermissions.startPermissionActivity. Any other denial is only logged.
                    if (doNotAskAgain) {
                        LogUtil.logE(leiting.huren(""))
                        AlbumPermissionDialog {
                            XXPermissions.startPermissionActivity(activity, permissions)
                        }.show(activity.supportFragmentManager, leiting.huren(""))
                    } else {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    }
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRv()

        binding.apply {
            ivClose.setOnClickListener {
                SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
                dismissAllowingStateLoss()
            }
            //防重复点击，1 秒后恢复可点击
            tvConfirm.setOnClickListener {
                // A tap at 0 ms disables the button, so further taps before 1000 ms do nothing.
                // The postDelayed callback then makes it clickable again.
                tvConfirm.isClickable = false
                onConfirm(currentFace)
                tvConfirm.postDelayed({ tvConfirm.isClickable = true }, 1000L)
            }
        }

        // Reports once after the list and buttons are wired up.
        onAction(leiting.huren(""), null)
    }

    override fun initWindow() {
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent) //可以不画背景
        window.decorView.setPadding(padding, 0, padding, 0)
        val attributes = window.attributes
        // Anchored to the bottom edge, and getPadding returns 0, so the sheet has no side inset.
        attributes.gravity = Gravity.BOTTOM
        attributes.width = width
        attributes.height = height
        window.attributes = attributes
    }

    override fun getPadding(): Int {
        return 0
    }

    override fun initData() {
    }

    override fun getBinding(
        inflate: LayoutInflater,
        container: ViewGroup?
    ): DialogFaceListBinding {
        return DialogFaceListBinding.inflate(inflate, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The flag is restored for every activity result, before the request code is checked.
        GameApplication.setBCanHotStartAd(true)
        //相册回调
        if (requestCode == REQUEST_CODE_ALBUM) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A cancelled pick or a missing data Uri produces no callback.
                data.data?.let {
                    onAction("", it)
                }
            }
        }
    }
}
