package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.ViewInflateUtils
import java.lang.ref.WeakReference

/**
 * 子item提供者。
 */
abstract class BaseItemProvider<T> {
    /**
     * Must be assigned before onCreateViewHolder or any binding runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /** The view type this provider serves in its multi-adapter (BaseProviderMultiAdapter keys providers by it). */
    abstract val itemViewType: Int

    private var weakAdapter: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /** Set by BaseProviderMultiAdapter.addItemProvider (the library calls it under this JVM name). */
    @JvmName("setAdapter\$com_github_CymChad_brvah")
    internal fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        weakAdapter = WeakReference(adapter)
    }

    open fun getAdapter(): BaseProviderMultiAdapter<T>? = weakAdapter?.get()
    /**
     * The list is built on first access only. NONE skips locking, so these lists must only be
     * touched from one thread.
     */
    private val clickViewIds: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    private val longClickViewIds: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    /**
     * create view holder
     * 创建viewholder
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The layout comes from getLayoutId(), which every subclass must supply.
        val layoutId = getLayoutId()
        val view = ViewInflateUtils.inflate(parent, layoutId)
        return BaseViewHolder(view)
    }

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    /**
     * must implement, return the layout id in order to inflate view when create view holder
     * 必须实现，用于在viewholder创建的时候 填充view
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * bind data to view
     * 绑定数据
     */
    abstract fun convert(helper: BaseViewHolder, item: T?)

    open fun convert(helper: BaseViewHolder, item: T?, payloads: List<Any>) {}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    private fun getClickViewIds(): ArrayList<Int> = clickViewIds.value

    private fun getLongClickViewIds(): ArrayList<Int> = longClickViewIds.value

    /**
     * Returns the live list, not a copy, so ids added to it are what later reads see.
     */
    fun getChildClickViewIds(): ArrayList<Int> = getClickViewIds()

    fun getChildLongClickViewIds(): ArrayList<Int> = getLongClickViewIds()

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }
}
