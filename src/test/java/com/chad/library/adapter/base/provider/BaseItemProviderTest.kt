/*
 * Binds two strings through a provider-based multi-type adapter into a real RecyclerView under
 * Robolectric. It then checks that NameProvider both fills each row and receives a click. Every
 * position maps to view type 1, so both rows use this one provider.
 */
package com.chad.library.adapter.base.provider

import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseItemProviderTest {
    /**
     * NameProvider.onClick fills this list; as an inner class it can add to this test instance's
     * list.
     */
    private val clicked = mutableListOf<String>()

    inner class NameProvider : BaseItemProvider<String>() {
        override val itemViewType = 1
        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setText(android.R.id.text1, item)
        }
        override fun onClick(helper: BaseViewHolder, view: View, data: String, position: Int) {
            clicked += data
        }
    }

    @Test
    fun providerAdapterBindsAndClicksThroughTheProvider() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = object : BaseProviderMultiAdapter<String>(mutableListOf("步数", "体重")) {
            init { addItemProvider(NameProvider()) }
            override fun getItemType(data: List<String>, position: Int) = 1
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Exact 400x800 specs followed by layout make the RecyclerView create and bind its rows
        // without a window. Before layout it has no children to read or click.
        list.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        assertEquals(listOf("步数", "体重"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        list.getChildAt(1).performClick()
        assertEquals(listOf("体重"), clicked)
    }
}
