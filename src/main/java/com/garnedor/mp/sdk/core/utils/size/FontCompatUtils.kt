package com.garnedor.mp.sdk.core.utils.size

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Keeps the app's font scale at 1, so the system font size setting does not resize the layouts.
 */
object FontCompatUtils {

    fun shouldChangeFontScale(config: Configuration) = config.fontScale != 1f

    fun getResources(resources: Resources): Resources {
        if (shouldChangeFontScale(resources.configuration)) {
            val config = Configuration(resources.configuration)
            config.fontScale = 1f
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return resources
    }
}
