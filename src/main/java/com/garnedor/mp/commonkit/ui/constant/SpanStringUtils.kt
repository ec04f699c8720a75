/*
 * Builds a SpannableString from text in which each bracketed token known to EmotionUtils is drawn
 * as a bitmap ImageSpan scaled from a TextView's text size. Optionally, a leading "[草稿]" or
 * "[有人@我]" token is tinted red instead. getEmotionContent takes a String and getEmotionContent1
 * takes a SpannableString, and the two run the same matching loop. Any exception inside the loop
 * is caught, and the caller then gets the text without any image spans.
 */
package com.garnedor.mp.commonkit.ui.constant

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 *@description 转换表情格式
 **/
object SpanStringUtils {
    /**
     * zoom acts as a divisor of 14 for the image size. emotionMapType selects the map passed to
     * EmotionUtils.getImgByName.
     */
    fun getEmotionContent(
        emotionMapType: Int, context: Context?, tv: TextView?, source: String?,
        draft: Boolean, mention: Boolean, zoom: Int, checkUrl: Boolean?
    ): SpannableString {
        try {
            val spannableString = SpannableString(source)
            val res = context!!.resources
            // Matches "[" followed by one or more CJK unified ideographs, word characters, '|' or
            // '@', then "]". In "你好[微笑]" the match is "[微笑]" at index 2, spanning indices 2 to 6.
            // In "[[微笑]" the first "[" cannot be inside a token, so the match starts at index 1.
            val regex = "\\[([\u4e00-\u9fa5\\w|\\@])+\\]"
            val sinaPatten = Pattern.compile(regex)
            val localMatcher: Matcher = sinaPatten.matcher(spannableString)

            // Tokens that are neither emotions nor one of the two flagged markers are left as
            // plain text.
            while (localMatcher.find()) {
                val str = localMatcher.group()
                val i: Int = localMatcher.start()
                var k = EmotionUtils.getImgByName(emotionMapType, str)
                if (k > 0) {
                    // The check also prevents a division by zero below. It returns at the first
                    // recognised token, keeping spans already set on earlier tokens and leaving
                    // later tokens unconverted.
                    if (zoom < 1) return spannableString
                    // The side in pixels is the view's text size times 14/zoom. With a text size
                    // of 42px, zoom 14 gives 42px and zoom 7 gives 84px. A null tv leaves the
                    // token as plain text.
                    val textSize: Int = ((tv ?: continue).textSize * (14.0 / zoom)).toInt()
                    // decodeResource returns null for a drawable it cannot decode as a bitmap, and
                    // the token then stays as plain text.
                    var imageSource = BitmapFactory.decodeResource(res, k) ?: continue
                    // Bitmap.createScaledBitmap throws for a size of 0, which happens when
                    // textSize * 14 / zoom is below 1. The catch then discards all spans.
                    val newBm: Bitmap = Bitmap.createScaledBitmap(imageSource, textSize, textSize, true)
                    // The image covers the whole token, so its bracketed text is hidden.
                    // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at
                    // either edge.
                    spannableString.setSpan(
                        ImageSpan(context, newBm),
                        i,
                        i + str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (draft && "[草稿]" == str && i == 0) {
                    // This branch is reached only when the token is not in the emotion map and
                    // sits at index 0. The colour span covers the token alone.
                    k = Color.parseColor("#DE5746")
                    spannableString.setSpan(
                        ForegroundColorSpan(k),
                        0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (mention && "[有人@我]" == str && i == 0) {
                    k = Color.parseColor("#DE5746")
                    spannableString.setSpan(
                        ForegroundColorSpan(k),
                        0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableString
        } catch (e: Exception) {
            // Any failure, including a null context, returns the text without emotion images.
            e.printStackTrace()
        }
        // A null source yields an empty SpannableString.
        return SpannableString(source ?: "")
    }

    // 扩展  与 getEmotionContent雷同
    fun getEmotionContent1(
        emotionMapType: Int, context: Context?, tv: TextView?, source: SpannableString?,
        draft: Boolean, mention: Boolean, zoom: Int, checkUrl: Boolean?
    ): SpannableString {
        try {
            // The copy constructor keeps the spans already on source and works on a copy, so the
            // caller's object is never modified.
            val spannableString = SpannableString(source)
            val res = context!!.resources
            val regex = "\\[([\u4e00-\u9fa5\\w|\\@])+\\]"
            val sinaPatten = Pattern.compile(regex)
            val localMatcher: Matcher = sinaPatten.matcher(spannableString)

            while (localMatcher.find()) {
                val str = localMatcher.group()
                val i: Int = localMatcher.start()
                var k = EmotionUtils.getImgByName(emotionMapType, str)
                if (k > 0) {
                    if (zoom < 1) return spannableString
                    val textSize: Int = ((tv ?: continue).textSize * (14.0 / zoom)).toInt()
                    var imageSource = BitmapFactory.decodeResource(res, k) ?: continue
                    val newBm: Bitmap = Bitmap.createScaledBitmap(imageSource, textSize, textSize, true)
                    spannableString.setSpan(
                        ImageSpan(context, newBm),
                        i,
                        i + str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (draft && "[草稿]" == str && i == 0) {
                    k = Color.parseColor("#DE5746")
                    spannableString.setSpan(
                        ForegroundColorSpan(k),
                        0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (mention && "[有人@我]" == str && i == 0) {
                    k = Color.parseColor("#DE5746")
                    spannableString.setSpan(
                        ForegroundColorSpan(k),
                        0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Falling back to a copy of source keeps its original spans, but none of the spans added
        // by the loop.
        return SpannableString(source ?: "")
    }
}
