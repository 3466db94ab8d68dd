/*
 * Inflates the subclass's layout, keeps that layout's own width for the dialog, then hands the
 * view to initViews. The calls run in this order: onCreateView records the width, onViewCreated
 * sets mActivity and calls initViews, and onStart reapplies the width.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment of the walk module: its view comes from getLayoutId(), initViews sets it up;
 * [closeIv] is its close button and [fromSource] where it was opened from.
 */
abstract class BaseDialogFragment : DialogFragment() {
    lateinit var mActivity: Activity
    lateinit var closeIv: View
    var fromSource: String? = null

    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View)

    /**
     * Stays WRAP_CONTENT until onCreateView reads the layout's width.
     */
    private var layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    // A dialog has no container: a throwaway parent reads the layout's own width, which onStart
    // gives back to the view after the dialog set it to fill its window.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), FrameLayout(inflater.context), false).also { layoutWidth = it.layoutParams.width }

    override fun onStart() {
        super.onStart()
        view?.let { it.layoutParams = it.layoutParams.apply { width = layoutWidth } }
    }

    /**
     * mActivity is set before initViews so subclasses can use it there. Reading mActivity, or
     * closeIv before a subclass assigns it, throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity()
        initViews(view)
    }

    /** Closes the dialog; [allowStateLoss] also after the host saved its state. */
    fun dismissDialog(allowStateLoss: Boolean) {
        // dismiss throws IllegalStateException once the host has saved its state. The allowing
        // form does not throw, but the dismissal may be lost when that state is restored.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
