/*
 * Gives implementing classes default methods to show, hide or toggle the soft keyboard. Each one
 * gets the InputMethodManager from the given view's context and returns without effect when the
 * view or the manager is null.
 */
package com.garnedor.mp.uicore.action

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

interface KeyboardAction {

    /**
     * 显示键盘（焦点必须在 EditText 上面）
     */
    fun showKeyboard(view: View?) {
        if (view == null) {
            return
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm == null) {
            return
        }
        // SHOW_FORCED asks the system to show the keyboard even without an explicit user request.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(view: View?) {
        if (view == null) {
            return
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm == null) {
            return
        }
        // Hiding works through the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 切换键盘显示与隐藏（焦点必须在 EditText 上面）
     */
    fun toggleSoftInput(view: View?) {
        if (view == null) {
            return
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm == null) {
            return
        }
        // With zero flags this flips the current keyboard state; the view serves only to reach the
        // system service.
        imm.toggleSoftInput(0, 0)
    }
}
