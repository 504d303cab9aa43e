/*
 * Feeds ViewPager2 with fragments from a list supplied by the caller. Each page position returns
 * the fragment at that index, and the page count equals the list size.
 */
package com.obraren.game.commongamenew.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.relax.relaxbaseui.base.BaseFragment

class MainTabAdapter(fragment: Fragment, private val fragList: MutableList<BaseFragment<*>>) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment = fragList[position]

    override fun getItemCount(): Int = fragList.size
}
