/*
 * Profile tab that lists the user's saved face images and links to the settings, works and
 * collection screens. Adding a face asks MineViewModel for read permission and opens the album.
 * The picked image is then copied into the cache, uploaded through QiNiuManager, and the upload
 * result is handed to viewModel.saveImg. Each change of viewModel.saveStatus reloads the list, and
 * initData loads it once at start.
 */
package com.obraren.game.commongamenew.camera.fragment

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.relax.relaxbaseui.base.BaseFragment
import com.obraren.game.base.util.UriUtil
import com.obraren.game.commongamenew.GameApplication
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.activity.CollectionActivity
import com.obraren.game.commongamenew.activity.ProductionActivity
import com.obraren.game.commongamenew.activity.SettingActivity
import com.obraren.game.commongamenew.adapter.FaceAdapter
import com.obraren.game.commongamenew.camera.vm.MineViewModel
import com.obraren.game.commongamenew.databinding.FragmentMineBinding
import com.obraren.game.commongamenew.qiniu.QiNiuManager
import kotlinx.coroutines.launch

class MineFragment : BaseFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    private val viewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }
    private val mFaceAdapter = FaceAdapter(mutableListOf())
    /**
     * Request code that onActivityResult matches to recognise the album result.
     */
    private val REQUEST_CODE_ALBUM = 346

    private fun loadFaceList() {
        // Runs on the fragment's lifecycleScope, so the load is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // Null entries from getFaceList are dropped before they reach the adapter.
            mFaceAdapter.setList(viewModel.getFaceList().filterNotNull())
        }
    }

    override fun initView() {
        binding.rvFace.adapter = mFaceAdapter
        binding.ivAddFace.setOnClickListener {
            viewModel.requestReadPermission(requireActivity()) { startActivityForResult(GameApplication.albumIntent(), REQUEST_CODE_ALBUM) }
        }
        binding.llSetting.setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        binding.llProduction.setOnClickListener {
            startActivity(Intent(requireContext(), ProductionActivity::class.java))
        }
        binding.llCollection.setOnClickListener {
            startActivity(Intent(requireContext(), CollectionActivity::class.java))
        }
        viewModel.saveStatus.observe(viewLifecycleOwner) {
            loadFaceList()
        }
    }

    override fun initData() {
        loadFaceList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ALBUM) {
            // bCanHotStartAd is set true for every album result, picked or cancelled, before the
            // result code is checked.
            GameApplication.bCanHotStartAd = true
            val uri = data?.data
            // A cancelled pick or a result without a URI stops here, and nothing is uploaded.
            if (resultCode == Activity.RESULT_OK && uri != null) {
                // The picked URI is copied to a cache file so the uploader works with a file path.
                val path = UriUtil.copyToCache(requireContext(), uri)
                lifecycleScope.launch {
                    // A null upload result skips saveImg, so a failed upload saves nothing and the
                    // list is not reloaded.
                    QiNiuManager.uploadImageAsync(path, "face_")?.let { viewModel.saveImg(it) }
                }
            }
        }
    }
}
