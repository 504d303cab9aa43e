/*
 * Builds the main screen: it asks LaunchViewModel for the main page tabs and shows a MainFragment
 * for the posted list. If no list has arrived by the time initMainPage returns and a view post
 * runs, an empty list is posted so the fragment still appears.
 */
package com.obraren.game.commongamenew.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.fragment.MainFragment
import com.obraren.game.commongamenew.camera.vm.LaunchViewModel
import com.obraren.game.commongamenew.databinding.ActivityBidSplashBinding
import kotlinx.coroutines.launch

class BidSplashActivity : BaseActivity<ActivityBidSplashBinding>(R.layout.activity_bid_splash) {

    private val viewModel by lazy {
        ViewModelProvider(this).get(LaunchViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.mMainItemList.observe(this) {
            // Every new value replaces the fragment, passing it a mutable copy of the list.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, MainFragment(it.toMutableList()))
                .commit()
        }
        lifecycleScope.launch {
            viewModel.initMainPage()
            // initMainPage posts the tabs, so look for them once that post has run
            binding.flContainer.post {
                // Skipped when a real list already arrived, so a late empty list never overwrites
                // it.
                if (viewModel.mMainItemList.value == null) {
                    viewModel.mMainItemList.value = mutableListOf()
                }
            }
        }
    }
}
