package com.garnedor.mp.uicore.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Passes a back press down to child fragments that implement MPBaseFragment.FragmentBackHandler.
 */
object BackHandleHelper {

    /**
     * True when a visible child of [fragment] consumed the press (the newest child is asked
     * first), or when the fragment's own child back stack could be popped.
     */
    fun handleBackPress(fragment: Fragment): Boolean {
        return handleBackPress(fragment.childFragmentManager)
    }

    private fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        val handled = fragmentManager.fragments.asReversed().any {
            it.isVisible && it is MPBaseFragment.FragmentBackHandler && it.onBackPressed()
        }
        if (handled) {
            return true
        }
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }
}
