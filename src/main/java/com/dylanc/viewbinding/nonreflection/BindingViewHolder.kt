package com.dylanc.viewbinding.nonreflection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A generic [ViewHolder] class for [ViewBinding].
 *
 * Below is an example:
 * ```
 * class MyAdapter: RecyclerView.Adapter<BindingViewHolder<ListItemBinding>>() {
 *
 *     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItemBinding> {
 *         return BindingViewHolder(parent, ListItemBinding::inflate)
 *     }
 *
 *     override fun onBindViewHolder(holder: BindingViewHolder<ListItemBinding>, position: Int) {
 *         holder.binding.name.text = "Hello World"
 *     }
 * }
 * ```
 */
class BindingViewHolder<VB : ViewBinding>(
    val binding: VB,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passes false for attachToParent because RecyclerView attaches item views itself; the parent
     * is still given so the item root's layout params are resolved against it.
     */
    constructor(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> VB)
            : this(inflate(LayoutInflater.from(parent.context), parent, false))
}
