/*
 * A centred popup announcing a successful withdrawal. The caller sets message, amount, payType,
 * taskDetail and callback on the instance before showing it, because onCreate reads them once to
 * fill the views. callback is lateinit, so tapping a button before it is assigned throws
 * UninitializedPropertyAccessException. Close reports 0 and the detail button reports 1, and both
 * dismiss first.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.App
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtils

@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog(activity: Activity) : CenterPopupView(activity) {

    var message: String? = null
    var amount: Float = 0f
    var payType: Int = 0
    var taskDetail: String? = null
    lateinit var callback: (type: Int) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(App.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // This dims the window behind the popup to 0.7 by setting dimAmount and adding
        // FLAG_DIM_BEHIND.
        if (dialog != null) {
            val params = dialog?.window?.attributes
            params!!.dimAmount = 0.7f;
            dialog?.window?.setAttributes(params)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val bind: DialogWithdrawSuccessNewBinding? = DataBindingUtil.bind(contentView)
        if (bind != null) {
            Log.e("zhangsan", "moneyTv:" + bind.moneyTv)
            // Float concatenation keeps the decimal, so an amount of 10f shows "+10.0" and 12.5f
            // shows "+12.5".
            bind.moneyTv.text = "+" +amount
            bind.payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,
                0,
                0,
                0
            )
            // fromHtml turns the br tag into a line break, putting taskDetail on the second line.
            // A null taskDetail prints as the text "null".
            bind.txtHeadContentTitle.text = Html.fromHtml("收到一个新的提现任务<br>$taskDetail")
            bind.contentTv.text = message
            bind.closeBtn.setOnClickListener { onCloseClick(it) }
            bind.detailBtn.setOnClickListener { onDetailClick(it) }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val layoutParams = getPopupContentView().layoutParams
        // The content height is set to the screen height plus 100 pixels, so it runs past the
        // screen's bottom edge.
        layoutParams.height = ScreenUtils.getScreenHeight(App.instance)+100
        getPopupContentView().layoutParams = layoutParams
    }


    private fun onCloseClick(view: View) {
        dismiss()
        callback(0)
    }

    private fun onDetailClick(view: View) {
        dismiss()
        callback(1)
    }

}
