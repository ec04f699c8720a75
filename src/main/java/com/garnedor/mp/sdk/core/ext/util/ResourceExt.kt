/*
 * Looks up colors, strings, string arrays, drawables and pixel sizes by resource id from a
 * Context, View, Fragment, ViewHolder or a bare Int id. View forms use the view's context,
 * ViewHolder forms go through itemView and Fragment forms use the fragment's context, so each ends
 * at a Context form that reads Resources directly. The Int forms resolve against BaseApp.context.
 */
package com.garnedor.mp.sdk.core.ext.util

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.mp.sdk.core.base.BaseApp

fun Context.color(id: Int) = this.resources.getColor(id)

fun Context.string(id: Int) = this.resources.getString(id)

fun Context.stringArray(id: Int) = this.resources.getStringArray(id)

fun Context.drawable(id: Int) = this.resources.getDrawable(id)

fun Context.dimenPx(id: Int) = this.resources.getDimensionPixelSize(id)

fun Int.dimenPx() = BaseApp.context.dimenPx(this)

/**
 * Unlike Context.color, this goes through ContextCompat instead of Resources.getColor.
 */
fun Int.color() = ContextCompat.getColor(BaseApp.context, this)

fun Int.drawable() = ActivityCompat.getDrawable(BaseApp.context, this)

fun Int.string() = BaseApp.context.string(this)

fun Int.stringArray() = BaseApp.context.stringArray(this)

fun View.color(id: Int) = context.color(id)

fun View.string(id: Int) = context.string(id)

fun View.stringArray(id: Int) = context.stringArray(id)

fun View.drawable(id: Int) = context.drawable(id)

fun View.dimenPx(id: Int) = context.dimenPx(id)

/**
 * context!! throws when the fragment has no context, as before attach or after detach.
 */
fun Fragment.color(id: Int) = context!!.color(id)

fun Fragment.string(id: Int) = context!!.string(id)

fun Fragment.stringArray(id: Int) = context!!.stringArray(id)

fun Fragment.drawable(id: Int) = context!!.drawable(id)

fun Fragment.dimenPx(id: Int) = context!!.dimenPx(id)

fun RecyclerView.ViewHolder.color(id: Int) = itemView.color(id)

fun RecyclerView.ViewHolder.string(id: Int) = itemView.string(id)

fun RecyclerView.ViewHolder.stringArray(id: Int) = itemView.stringArray(id)

fun RecyclerView.ViewHolder.drawable(id: Int) = itemView.drawable(id)

fun RecyclerView.ViewHolder.dimenPx(id: Int) = itemView.dimenPx(id)


/**
 * Color references inside the list are resolved against this context's theme.
 */
fun Context.createColorStateList(tintColorResource: Int): ColorStateList = resources.getColorStateList(tintColorResource, theme)

/**
 * Receiver-less forms, resolved against the application context like Int.color() and Int.drawable().
 */
@JvmName("colorOf")
fun color(id: Int) = id.color()

/**
 * The receiver-less functions and the Int extensions would compile to the same static signature,
 * such as drawable(int), so the JVM names are changed.
 */
@JvmName("drawableOf")
fun drawable(id: Int) = id.drawable()
