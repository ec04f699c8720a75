/*
 * Feeds the ViewPager2 pages from a list of MainPageBean. Each position builds its fragment by
 * reflection from pageClass and records it in fragmentList by position.
 */
package com.seltevan.oa.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seltevan.oa.bean.MainPageBean
import java.util.HashMap

class MainAdapter(fragmentActivity: FragmentActivity?, private val fragments: MutableList<MainPageBean>) :
    FragmentStateAdapter(fragmentActivity!!) {

    val fragmentList = HashMap<Int, Fragment>()


    override fun createFragment(position: Int): Fragment {

        // pageClass must name a Fragment subclass with a public no-argument constructor, or this
        // line throws.
        val fragment =
            Class.forName(fragments[position].pageClass).newInstance() as Fragment
        // A re-created position overwrites its earlier entry, so the map holds the latest fragment
        // for each position.
        fragmentList[position] = fragment
        return fragment
    }


    override fun getItemCount() = fragments.size
}
