/*
 * Shows a centred popup that tracks a watch-videos task. onCreate dims the background and sets up
 * the list, then 100 ms later asks the view model for progress with argument "1". Each ewjl value
 * rebuilds the list with needNum rows and gives each row a status from finishNum. It also swaps
 * the watch button image and scrolls near the current row. Clicks are reported through
 * resultCallback, and viewModel and mutableList are lateinit, so callers must assign them before
 * onCreate runs and the first value arrives.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.app.App
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.walk.home.adapter.WithdrawExtraItemAdapter
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import kotlinx.android.synthetic.main.dialog_withdraw_extra.view.*
import unnamed.ScreenUtils
import unnamed.StatisticsAgent

@SuppressLint("ViewConstructor")

open class WithdrawExtraDialog(activity: Activity) : BaseCenterPopup(activity, null) {
    /**
     * This is kept as a field so the scroll step in the observer can call
     * scrollToPositionWithOffset on it.
     */
    var layoutManager: LinearLayoutManager? = null
    var adapter: WithdrawExtraItemAdapter? = null

    /**
     * Type 0 comes from the confirm button with both counts 0. Type 1 comes from the watch button
     * with the latest finishNum and needNum.
     */
    lateinit var resultCallback: (type: Int, finishNum: Int, needNum: Int) -> Unit
    private fun setupRecycler() {
        layoutManager = LinearLayoutManager(context)
        recycler.layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        recycler.adapter = adapter
    }

    //最大需观看数
    private var needNum = 0

    //刷新后的实际观看视频数
    private var finishNum = 0

    //列表项
    lateinit var mutableList: MutableList<WithdrawExtraProgressBean>
    lateinit var viewModel: WithdrawExtraViewModel
    /**
     * The request is posted with a 100 ms delay instead of running inline, and viewModel must
     * already be set when it fires.
     */
    fun loadProgressDelayed() {
        handler.postDelayed({
            viewModel.requestEwjl("1")
        }, 100)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_extra
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(App.appContext)
    }

    override fun doAfterShow() {
        super.doAfterShow()
        StatisticsAgent.getInstance().onEvent(App.appContext, "ksptx10yuan_view")
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        //背景变暗
        if (dialog != null) {
            val layoutParams = dialog?.window?.attributes
            //  背景窗体透明度
            layoutParams!!.dimAmount = 0.7f
            dialog?.window?.attributes = layoutParams
            //  开启背景变暗
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // This must run before the observer is registered, because the observer uses adapter and
        // layoutManager.
        setupRecycler()
        loadProgressDelayed()

        //绑定
        val binding: DialogWithdrawExtraBinding? = DataBindingUtil.bind(contentView)
        binding?.run {
            //广告交互
            showBottomAd(
                binding.adContainer,
                BottomADParam(true, "提现页-观看视频进度弹窗", "")
            )
            binding.confirmBtn.setOnClickListener {
                resultCallback.invoke(0, 0, 0)
                dismiss()
            }
            binding.watchBtn.setOnClickListener {
                //去看视频
                viewModel.ewjl.value?.let {
                    resultCallback.invoke(1, it.finishNum ?: 0, it.needNum ?: 0)
                }
            }
        }


        viewModel.ewjl.observe(this) {
            needNum = it.needNum ?: 0
            finishNum = it.finishNum ?: 0
            binding?.let { binding ->
                //更新icon
                val resId = if (finishNum == needNum) {
                    R.mipmap.icon_withdraw_extra_dialog_btn_second
                } else {
                    R.mipmap.icon_withdraw_extra_dialog_btn_second_ad
                }
                binding.watchBtn?.setImageResource(resId)
            }
            mutableList.clear()
            // For example, needNum 3 gives three fresh rows labelled 看第1个视频 through 看第3个视频, all
            // replacing the old contents.
            for (i in 0 until needNum) {
                mutableList.add(WithdrawExtraProgressBean().apply {
                    text = "看第${i + 1}个视频"
                })
            }

            // 更新Item状态
            for (index in mutableList.indices) {
                val model = mutableList[index]
                when {
                    // For example, with needNum 5 and finishNum 2, rows 0 and 1 get status 2, row
                    // 2 gets 1, and rows 3 and 4 get 0. If finishNum is at least needNum, no row
                    // gets status 1.
                    index == finishNum -> {
                        //观看后的 指定index的项置为观看中
                        model.status = 1
                    }

                    index < finishNum -> {
                        //观看后的 已刷进度的项置为已完成
                        model.status = 2
                    }

                    else -> {
                        //  未观看的 默认
                        model.status = 0
                    }
                }
            }


            adapter?.setList(mutableList)
            //跳转当前
            recycler.post {
                // finishNum below 5 keeps the list at the top. Otherwise row finishNum-2 goes to
                // the top, so finishNum 7 scrolls to row 5 and leaves two finished rows above the
                // current one.
                if (finishNum - 2 < 3) {
                    layoutManager?.scrollToPositionWithOffset(0, 0)
                } else {
                    layoutManager?.scrollToPositionWithOffset(finishNum - 2, 0)
                }
            }
        }

        // 埋点
        StatisticsAgent.getInstance().onEvent(App.appContext, "ksptx10yuan_view")
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // 高度设为屏幕高度加100
        val layoutParams = popupContentView.layoutParams
        // This adds 100 px to the screen height, for example 1920 becomes 2020.
        layoutParams.height = ScreenUtils.getScreenHeight(App.appContext) + 100
        popupContentView.layoutParams = layoutParams
    }

}
