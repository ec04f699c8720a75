/*
 * Timber debug tree whose tag is the calling file and line, such as (Main.kt:42).
 */
package com.garnedor.mp.sdk.core.other

import android.os.Build
import timber.log.Timber

class DebugLoggerTree: Timber.DebugTree() {

    companion object{
        private const val MAX_TAG_LENGTH = 23
    }

    override fun createStackElementTag(element: StackTraceElement): String {
        var tag = "(" + element.fileName + ":" + element.lineNumber + ")"
        // Before API 26, tags over 23 characters are shortened: (MainActivityHelper.kt:128) is cut
        // to (MainActivityHelper.kt: and ends as MainActivityHelper.kt.
        if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, MAX_TAG_LENGTH)
            tag = tag.replace("(", "")
            if(tag.contains(":")){
                tag = tag.split(":")[0]
            }
        }
        return tag
    }
}
