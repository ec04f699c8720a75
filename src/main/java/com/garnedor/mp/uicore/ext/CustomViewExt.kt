package com.garnedor.mp.uicore.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Sets the layout manager and the adapter; returns the list for further set-up. */
fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>
): RecyclerView {
    layoutManager = layoutManger
    adapter = bindAdapter
    return this
}

/** Runs [onRefresh] on every pull to refresh. */
fun SwipeRefreshLayout.init(onRefresh: () -> Unit) {
    setOnRefreshListener { onRefresh() }
}
