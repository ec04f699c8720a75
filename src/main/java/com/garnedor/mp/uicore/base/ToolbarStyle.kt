package com.garnedor.mp.uicore.base

/**
 * Toolbar kind of a screen; NONE means the layout brings its own title bar.
 */
enum class ToolbarStyle {
    NONE
}
