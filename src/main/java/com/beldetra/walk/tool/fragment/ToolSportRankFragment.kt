/*
 * Shows the step ranking. initData asks the view model to load it, and createObserver listens on
 * rankResult, replacing the adapter's list whenever a result arrives. Each row shows its rank
 * number, name and steps, and an avatar in a PentagonalView.
 */
package com.beldetra.walk.tool.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldetra.walk.R
import com.beldetra.walk.databinding.ToolFragmentSportRankBinding
import com.beldetra.walk.viewmodel.ToolMainSportViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWalkSportRankModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.garrilix.mvvm.widget.PentagonalView

/**
 * 运动排行：后台的排行榜，每行名次、头像、昵称与步数。
 */
class ToolSportRankFragment : BaseDbFragment<ToolMainSportViewModel, ToolFragmentSportRankBinding>() {

    /**
     * Created with the fragment, not with its view, so it outlives a view rebuild; initView
     * attaches it to each new RecyclerView.
     */
    private val rankAdapter = RankAdapter()

    override fun layoutId(): Int = R.layout.tool_fragment_sport_rank

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivBack.setOnClickListener { mActivity.finish() }
        // Back only closes the activity; a load still in flight is not cancelled here.
        mDatabind.recyclerView.setup(LinearLayoutManager(mActivity), rankAdapter)
    }

    override fun createObserver() {
        super.createObserver()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never touches a dead RecyclerView. setList replaces the whole list.
        mViewModel.rankResult().observe(viewLifecycleOwner) { rankAdapter.setList(it.rank) }
    }

    override fun initData() {
        // The load only starts the request; rows appear when rankResult is updated.
        mViewModel.loadSportRank()
    }

    private class RankAdapter : BaseQuickAdapter<ToolWalkSportRankModel.Rank, BaseViewHolder>(R.layout.tool_item_sport_rank) {
        override fun convert(holder: BaseViewHolder, item: ToolWalkSportRankModel.Rank) {
            // The rank comes from the item's place in the list, not from a field, so the order of
            // the loaded list is the ranking. The first row shows 1.
            holder.setText(R.id.tvRankNo, "${getItemPosition(item) + 1}")
                .setText(R.id.tvRankName, item.uname)
                .setText(R.id.tvRankStep, "${item.step}步")
            holder.getView<PentagonalView>(R.id.ivRankAvatar).setAvatar(item.pic)
        }
    }
}
