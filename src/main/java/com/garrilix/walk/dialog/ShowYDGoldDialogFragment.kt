/*
 * Shows the result of a gold reward and lets the user close it or take the double offer.
 * bindGoldData and setResultListener fill the fields before the view is built, because initViews
 * reads them once to set the button, tag, reward text and progress bar. initViews also adds the
 * reward to the gold total kept in SharedPrefs and posts a GoldUpdateEvent 300 ms later. A click
 * reports an index to the listener, dismisses the dialog and posts RefreshHomeEvent with the
 * stored eventCode.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRandomGoldResultBinding
import com.garrilix.walk.utils.GoldUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.SafeRunnable
import unnamed.SharedPrefs
import unnamed.ThreadUtils

class ShowYDGoldDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var eventCode: Int = 0
    private var goldBean: GoldBean? = null
    private var rewardText: String? = null
    private var goldText: String? = null
    private var resultListener: ResultListener? = null

    companion object {
        @JvmStatic
        fun newInstance(): ShowYDGoldDialogFragment = ShowYDGoldDialogFragment().apply {
            arguments = Bundle()
        }

        /**
         * Sets the bar to progress out of totalProgress, then gives progressFill the width the bar
         * reports, so the fill follows the bar. If progressFill has no layout params, it is left
         * as it is.
         */
        private fun updateProgressBar(binding: DialogRandomGoldResultBinding, totalProgress: Int, currentProgress: Int) {
            binding.progressBar.setMax(totalProgress)
            binding.progressBar.setProgress(currentProgress)
            val newWidth = binding.progressBar.getProgressBarWidth()
            val layoutParams = binding.progressFill.layoutParams
            if (layoutParams != null) {
                layoutParams.width = newWidth
                binding.progressFill.layoutParams = layoutParams
            }
        }
    }

    interface ResultListener {
        fun onResult(index: Int)
    }

    override fun getLayoutId(): Int = R.layout.dialog_random_gold_result

    override fun initViews(view: View) {
        // Without a dialog window nothing is bound, and no gold is added.
        val window = dialog?.window ?: return
        window.setDimAmount(0.85f)
        val binding = DialogRandomGoldResultBinding.bind(view)
        if (binding == null) return@initViews

        closeIv = binding.closeIv
        val doubleBtnLay = binding.doubleBtnLay
        val ivDouble = binding.ivDouble
        val goldTv = binding.goldTv
        val guideFingerLay = binding.guideFingerLay.guideFingerContainer

        closeIv.setOnClickListener(this)
        doubleBtnLay.setOnClickListener(this)

        // A null goldBean or a remain of 0 or less counts as no double chance: a still button with
        // no double icon and no finger guide.
        if ((goldBean?.remain ?: 0) <= 0) {
            binding.doubleBtnLay.clearAnimation()
            binding.btnTv.text = goldBean?.btn_text ?: ""
            ivDouble.gone()
            guideFingerLay.gone()
        } else {
            binding.btnTv.text = goldBean?.btn_text ?: ""
            val animation = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_double_btn_anim)
            binding.doubleBtnLay.animation = animation
            ivDouble.visible()
            guideFingerLay.visible()
            binding.guideFingerLay.cashRedTipsTv.gone()
        }

        val jiaobiaoText = goldBean?.jiaobiao_text
        // isEmpty covers both null and "". invisible keeps the tag's space in the layout.
        if (TextUtils.isEmpty(jiaobiaoText)) {
            binding.tagLay.invisible()
        } else {
            binding.tagLay.visible()
            binding.jiaobiaoTv.text = goldBean?.jiaobiao_text
        }

        // runCatching drops any failure from formatting or HTML parsing and leaves goldTv
        // unchanged. If goldText is null, the template gets the text "null".
        runCatching {
            if (TextUtils.isEmpty(rewardText)) {
                val txt = getString(R.string.dialog_new_gold, "$goldText")
                goldTv.text = Html.fromHtml(txt)
            } else {
                goldTv.text = Html.fromHtml(rewardText)
            }
        }

        // Add the reward to the locally stored gold total
        val current = SharedPrefs.getString("KEY_USER_GOLD", "0")
        // The stored string and the reward are each parsed and then summed. For example, a stored
        // "120" plus a gold of 30 writes "150".
        val newTotal = GoldUtils.parseGold(current) + GoldUtils.parseGold(goldText)
        SharedPrefs.putString("KEY_USER_GOLD", newTotal.toString())

        var totalText = GoldUtils.goldToYuan(newTotal)
        binding.totalGoldTv.text = "${totalText}元"

        // A missing jindu_num shows 0 out of 100. The update is posted so it runs after the bar
        // has been laid out and its width can be read.
        val progress = goldBean?.jindu_num ?: 0
        binding.progressBar.post {
            updateProgressBar(binding, 100, progress)
        }

        ThreadUtils.runOnUiThreadDelayed(object : SafeRunnable() {
            override fun run() {
                EventBus.getDefault().post(GoldUpdateEvent())
            }
        }, 300L)
    }

    /**
     * The listener gets 0 for close, 2 for the double button while remain is above 0, and 1
     * otherwise. Every path then dismisses.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeIv -> {
                resultListener?.onResult(0)
                dismissAndRefresh()
            }
            R.id.doubleBtnLay -> {
                if ((goldBean?.remain ?: 0) > 0) {
                    resultListener?.onResult(2)
                } else {
                    resultListener?.onResult(1)
                }
                dismissAndRefresh()
            }
        }
    }

    private fun dismissAndRefresh() {
        super.dismissDialog(true)
        // eventCode comes from bindGoldData, or is 0 if it was never called.
        EventBus.getDefault().post(RefreshHomeEvent(true, eventCode))
    }

    /**
     * This must run before the view is created. goldText is kept as the string form of gold, for
     * display and for the saved total.
     */
    fun bindGoldData(goldBean: GoldBean, eventCode: Int, fromSource: String?) {
        this.goldBean = goldBean
        this.goldText = goldBean.gold.toString()
        this.eventCode = eventCode
        this.fromSource = fromSource
        this.rewardText = goldBean.reward_text
    }

    fun setResultListener(resultListener: ResultListener?) {
        this.resultListener = resultListener
    }
}
