/*
 * Adapts a list of prize entries to grid cells. Each call reuses the data binding attached to a
 * recycled view, or inflates a new one. It then sets every visual property from the entry, so
 * nothing carries over from the cell's previous use.
 */
package com.garrilix.group.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.common.bean.LotteryData
import com.garrilix.group.R
import com.garrilix.group.databinding.ItemNineLotteryGridBinding

/** The raffle's 3x3 grid: each cell shows its prize; the highlighted cell's background lights up. */
class NineLotteryAdapter(private val context: Context?, private val data: List<LotteryData>) : BaseAdapter() {

    override fun getCount() = data.size

    override fun getItem(position: Int) = data[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A null context falls back to the parent's.
        val binding = convertView?.let { DataBindingUtil.getBinding<ItemNineLotteryGridBinding>(it) }
            ?: ItemNineLotteryGridBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false)
        val item = data[position]
        val start = item.kind == "start"
        // A start entry keeps its place in the grid but draws nothing.
        binding.root.visibility = if (start) View.INVISIBLE else View.VISIBLE
        // Only kind cash gets the cash image; every other kind, red included, shows the gold
        // image.
        binding.centerImage.setImageResource(if (item.kind == "cash") R.mipmap.nine_lottery_cash else R.mipmap.nine_lottery_gold)
        binding.flagImage.visibility = if (item.kind == "red") View.VISIBLE else View.GONE
        // The background follows isSelect on each bind, so a changed selection shows only after
        // the grid asks for its views again.
        binding.itemContentBg.setBackgroundColor(if (item.isSelect) Color.parseColor("#FFC107") else Color.WHITE)
        binding.root.findViewById<TextView>(R.id.item_title).text = item.title
        return binding.root
    }
}
