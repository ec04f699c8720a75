package com.garnedor.mp.uicore.base

import android.app.Activity

/**
 * The open MPBaseActivity screens, oldest first. Each adds itself in onCreate and leaves in
 * finish/onDestroy.
 */
object MPBaseActivityManager {
    private val activities = mutableListOf<Activity>()

    /** The screen created last that is still open. */
    val lastActivity: Activity?
        get() = activities.lastOrNull()

    fun add(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Recreates every open screen so that a new theme reaches all of them. The screens of [cls]
     * (the one on top that asks) go last, so they are again the last ones created.
     */
    fun recreateActivity(cls: Class<out Activity>) {
        val (current, others) = activities.toList().partition { cls.isInstance(it) }
        (others + current).forEach { it.recreate() }
    }

    /** Finishes every open screen but [keep]; all of them when it is null. */
    fun finishOtherActivity(keep: Activity?) {
        activities.toList().filter { it !== keep }.forEach { it.finish() }
    }
}
