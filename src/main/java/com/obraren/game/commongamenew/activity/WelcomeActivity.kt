/*
 * First-run welcome screen. Tapping start logs a guide event and asks for the camera permission;
 * only when every requested permission is granted does it set RESULT_OK and open
 * GuideCameraActivity. Tapping skip logs a different event, clears the new-user flag and closes
 * the screen. Both events carry the fixed ID_MODEL value.
 */
package com.obraren.game.commongamenew.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.dialog.CameraPermissionDialog
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.databinding.ActivityWelcomeBinding

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(R.layout.activity_welcome) {

    companion object {
        /**
         * Model id sent with each welcome-screen guide event.
         */
        const val ID_MODEL = "1002"
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        binding.tvStart.setOnClickListener {
            SensorHelper.trackNewUserGuide("welcome_start", ID_MODEL)
            XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant neither sets a result nor opens the next screen, so the user
                    // stays here and can tap start again.
                    if (!allGranted) return
                    setResult(RESULT_OK)
                    startActivity(Intent(this@WelcomeActivity, GuideCameraActivity::class.java))
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // A plain denial is ignored. Only when the system will no longer show the
                    // prompt does a dialog offer to open the permission settings page for the
                    // denied permissions.
                    if (!doNotAskAgain) return
                    CameraPermissionDialog {
                        XXPermissions.startPermissionActivity(this@WelcomeActivity, permissions)
                    }.show(supportFragmentManager, "camera_permission")
                }
            })
        }
        binding.tvSkip.setOnClickListener {
            SensorHelper.trackNewUserGuide("welcome_skip", ID_MODEL)
            // Only the skip path clears newUser on this screen; the start path leaves it
            // unchanged.
            LocalDataManager.newUser = false
            finish()
        }
    }
}
