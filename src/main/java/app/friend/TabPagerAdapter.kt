package app.friend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a fixed list of pages: the main screen's tabs (kind 0) or the
 * subscription screen's intro pages (kind 1). The list is made once by the host and never changes.
 */
class TabPagerAdapter(
    activity: FragmentActivity,
    val fragments: List<Fragment>,
    val kind: Int
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
