/*
 * Shows the gold prize layout and sends both of its buttons through one finishing step. After
 * newInstance, callers set the listener and the callback with their setters. Either one left unset
 * is skipped when a button is pressed.
 */
package com.garrilix.group.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.group.R

/**
 * The raffle's gold prize: "看视频" plays the gold video ([OnGoldListener.onWatchVideo]), "关闭"
 * closes ([OnGoldListener.onCloseClick]); either way the dialog goes and the callback runs.
 */
class NineLotteryGoldDialogFragment : DialogFragment() {

    interface OnGoldListener {
        fun onWatchVideo()
        fun onCloseClick()
    }

    /** The raffle waits for this dialog before it closes. */
    var isWaitingAd = false
    private var callback: (() -> Unit)? = null
    private var listener: OnGoldListener? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun setListener(listener: OnGoldListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_nine_lottery_gold, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.goldWatchTv).setOnClickListener { finish { listener?.onWatchVideo() } }
        view.findViewById<TextView>(R.id.goldCloseTv).setOnClickListener { finish { listener?.onCloseClick() } }
    }

    /**
     * Dismisses first, allowing state loss so it also works after state is saved. Then it runs the
     * pressed button's listener method, then the shared callback, so the callback follows
     * whichever button was pressed.
     */
    private fun finish(then: () -> Unit) {
        dismissAllowingStateLoss()
        then()
        callback?.invoke()
    }

    companion object {
        /**
         * Takes no arguments; the listener and callback are set afterwards.
         */
        fun newInstance() = NineLotteryGoldDialogFragment()
    }
}
