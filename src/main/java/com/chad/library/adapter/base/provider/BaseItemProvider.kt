package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.ViewInflateUtils

/**
 * 子item提供者。
 */
abstract class BaseItemProvider<T> {
    /**
     * Must be assigned before థ or any binding runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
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
    open fun థ(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The layout comes from ᑑ(), which every subclass must supply.
        val layoutId = ᑑ()
        val view = ViewInflateUtils.inflate(parent, layoutId)
        val holder = BaseViewHolder(view)
        return holder
    }

    open fun ᖯ(viewHolder: BaseViewHolder, viewType: Int) {}

    /**
     * must implement, return the layout id in order to inflate view when create view holder
     * 必须实现，用于在viewholder创建的时候 填充view
     */
    @LayoutRes
    abstract fun ᑑ(): Int

    /**
     * bind data to view
     * 绑定数据
     */
    abstract fun ጲ(helper: BaseViewHolder, item: T?)

    open fun ፓ(helper: BaseViewHolder, item: T?, payloads: List<Any>) {}

    open fun ᓎ(holder: BaseViewHolder) {}

    open fun ᬬ(holder: BaseViewHolder) {}

    private fun ᜱ(): ArrayList<Int> = clickViewIds.value

    private fun ᶜ(): ArrayList<Int> = longClickViewIds.value

    /**
     * Returns the live list, not a copy, so ids added to it are what later reads see.
     */
    fun ರ(): ArrayList<Int> = ᜱ()

    fun ḙ(): ArrayList<Int> = ᶜ()

    open fun Ꭵ(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun ণ(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun ᒁ(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun ᗲ(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }
}
