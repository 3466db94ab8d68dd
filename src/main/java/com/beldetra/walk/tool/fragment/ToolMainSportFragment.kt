/*
 * Drives the sport tab. initData requests rank data; when the view model publishes it, up to the
 * first three entries fill the avatar views and names, and the slogan texts are copied into a
 * local list. onResume reloads weight and target weight from SharedPrefs each time the page is
 * shown. The click handler bound in the layout opens sub-pages, cycles through the slogan list,
 * and opens XPopup selection dialogs whose confirm callbacks read the chosen values back from
 * SharedPrefs.
 */
package com.beldetra.walk.tool.fragment

import android.os.Bundle
import com.garrilix.common.model.walk.ToolWalkSportRankModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.beldetra.walk.R
import com.beldetra.walk.databinding.ToolFragmentMainSportBinding
import com.beldetra.walk.ui.dialog.WeightSelectDialog
import com.beldetra.walk.ui.dialog.WeightTargetSelectDialog
import com.beldetra.walk.viewmodel.ToolMainSportViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.SelectCallback
import unnamed.SharedPrefs

/**
 * 运动 TAB
 *
 * 功能：加载排行榜数据 → 展示前三名头像 + 名字。
 */
class ToolMainSportFragment : BaseDbFragment<ToolMainSportViewModel, ToolFragmentMainSportBinding>() {

    /**
     * Slogan texts from the latest rank result; textIndex points at the one on display and is not
     * reset when the list is rebuilt.
     */
    private var textList = mutableListOf<String>()
    private var textIndex = 0

    override fun layoutId(): Int = R.layout.tool_fragment_main_sport

    override fun initData() {
        mViewModel.loadSportRank()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.handler = SportClickHandler()
    }

    override fun onResume() {
        super.onResume()
        // Both values default to "60" when nothing is stored.
        mViewModel.weightValue().value = SharedPrefs.getString("体重nav", "60")
        mViewModel.targetValue().value = SharedPrefs.getString("体重nav目标", "60")
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.rankResult().observe(viewLifecycleOwner) { result -> bindRankResult(result) }
    }

    /**
     * 解析排行榜结果：前三名头像与昵称、轮播文案。
     */
    private fun bindRankResult(result: ToolWalkSportRankModel.Result) {
        // 前三名：按 pic 设置头像，并展示昵称
        if (result.rank.isNotEmpty()) {
            mDatabind.pentagonOne.setAvatar(result.rank[0].pic)
            mViewModel.rankName1().value = result.rank[0].uname
        }
        // Each slot is filled only when that many entries exist; with two entries the third avatar
        // and name keep whatever they held before.
        if (result.rank.size >= 2) {
            mDatabind.pentagonTwo.setAvatar(result.rank[1].pic)
            mViewModel.rankName2().value = result.rank[1].uname
        }
        if (result.rank.size >= 3) {
            mDatabind.pentagonThree.setAvatar(result.rank[2].pic)
            mViewModel.rankName3().value = result.rank[2].uname
        }
        // 轮播文案：先展示第一条
        textList.clear()
        // The list is cleared and rebuilt on every result, but only the first text is published.
        for (i in result.text.indices) textList.add(result.text[i].text)
        if (textList.isNotEmpty()) mViewModel.slogan().value = textList[0]
    }

    inner class SportClickHandler {
        /**
         * navigate to sports exercise list.
         */
        fun openSports() {
            BaseReplaceFragmentActivity.launch(ToolSportsFragment(), activity)
        }

        /**
         * navigate to weight history records.
         */
        fun openWeightHistory() {
            BaseReplaceFragmentActivity.launch(ToolWeightHistoryFragment(), activity)
        }

        /**
         * navigate to walking sport type detail.
         */
        fun openWalkingType() {
            // The three sport-type handlers open the same fragment through start() and differ only
            // in the TYPE argument, while the other handlers use
            // BaseReplaceFragmentActivity.launch.
            start(ToolSportTypeFragment(), Bundle().apply {
                putString("TYPE", "行走")
            })
        }

        /**
         * navigate to running sport type detail.
         */
        fun openRunningType() {
            start(ToolSportTypeFragment(), Bundle().apply {
                putString("TYPE", "跑步")
            })
        }

        /**
         * navigate to cycling sport type detail.
         */
        fun openCyclingType() {
            start(ToolSportTypeFragment(), Bundle().apply {
                putString("TYPE", "骑行")
            })
        }

        /**
         * navigate to sport ranking page.
         */
        fun openSportRank() {
            BaseReplaceFragmentActivity.launch(ToolSportRankFragment(), activity)
        }

        /**
         * open weight selection dialog.
         */
        fun onWeightClick() {
            showWeightSelectDialog()
        }

        /**
         * open target-weight selection dialog.
         */
        fun onTargetClick() {
            showWeightTargetDialog()
        }

        /**
         * rotate to next slogan item.
         */
        fun nextText() {
            if (textList.isNotEmpty()) {
                // Wraps around the list, e.g. with 3 texts and index 2 the increment gives 3,
                // which resets to 0.
                textIndex++
                if (textIndex >= textList.size) textIndex = 0
                mViewModel.slogan().value = textList[textIndex]
            }
        }
    }

    /**
     * open weight selection dialog.
     */
    private fun showWeightSelectDialog() {
        val builder = XPopup.Builder(context)
        val popupView: BasePopupView = WeightSelectDialog(mActivity, object : SelectCallback {
            override fun onCancel() {}
            override fun onConfirm() {
                // On confirm, the weight is read from "体重nav" with a default of "45", shown on the
                // page and passed to updateWeight.
                mViewModel.weightValue().value = SharedPrefs.getString("体重nav", "45")
                mViewModel.updateWeight("${mViewModel.weightValue().value}")
            }
        })
        // The popup is registered with the builder before show() is called on it.
        builder.asCustom(popupView)
        popupView.show()
    }

    /**
     * open target-weight selection dialog.
     */
    private fun showWeightTargetDialog() {
        val builder = XPopup.Builder(context)
        val popupView: BasePopupView = WeightTargetSelectDialog(mActivity, object : SelectCallback {
            override fun onCancel() {}
            override fun onConfirm() {
                // Only the displayed target is updated; unlike the weight dialog, no view model
                // update call is made.
                mViewModel.targetValue().value = SharedPrefs.getString("体重nav目标", "60")
            }
        })
        builder.asCustom(popupView)
        popupView.show()
    }
}
