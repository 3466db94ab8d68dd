/*
 * Extension functions that attach a layout manager and an adapter to a RecyclerView in one call,
 * returning the same list so further calls can chain on it.
 */
package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

/** Gives the list its layout manager and adapter; setup and setupRecyclerView are one job. */
fun RecyclerView.setup(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    nestedScrollEnabled: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    // With false the list no longer passes its scrolls on to a nested-scrolling parent; the
    // default keeps them passing.
    isNestedScrollingEnabled = nestedScrollEnabled
    return this
}

/**
 * Delegates to setup unchanged, so it also returns the receiver.
 */
fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    nestedScrollEnabled: Boolean = true
) = setup(layoutManager, adapter, nestedScrollEnabled)
