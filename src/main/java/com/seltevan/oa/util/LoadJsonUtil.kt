/*
 * Reads a file from the app's assets as UTF-8 and returns its text, closing the reader through
 * use.
 */
package com.seltevan.oa.util

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * IO读取文件数据
 */
object LoadJsonUtil {

    fun getJson(context: Context, fileName: String?): String {
        val stringBuilder = StringBuilder()
        val assetManager = context.assets
        try {
            BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!), "utf-8"
                )
            ).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    // Lines are joined without their line breaks, so a multi-line file comes back
                    // as one line.
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // On IOException, the text read so far is returned, which may be empty.
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }
}
