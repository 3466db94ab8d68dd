/*
 * Base for data-bound dialogs. onCreateView inflates the binding, and onViewCreated builds the
 * view model by reflection before running the subclass hooks. Dismissing is split in two: a plain
 * window dismiss leaves the fragment in place, and only a path that sets closing lets the
 * fragment's own dismiss handling run.
 */
package com.garrilix.mvvm.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * A dialog fragment with a view model made from its first type argument and a data binding
 * inflated from layoutId(); the order is initView, then createObserver. [isShowing] holds from
 * show until dismissed; a full-screen dialog's window fills the screen.
 */
abstract class BaseVmDbDialogFragment<VM : ViewModel, DB : ViewDataBinding> : DialogFragment() {

    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    var isShowing = false
    private var closing = false

    abstract fun layoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    open fun isFullScreen(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // The binding observes with the view's lifecycle, so its LiveData updates stop when the
        // view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Walks up to the class that directly extends this base. Its generic superclass must name
        // the view model as the first type argument, or the cast fails.
        var type: Class<*> = javaClass
        while (type.superclass != BaseVmDbDialogFragment::class.java) type = type.superclass
        val vmClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // Scoped to this fragment, so a later onViewCreated gets the same instance back.
        mViewModel = ViewModelProvider(this)[vmClass]
        initView(savedInstanceState)
        createObserver()
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, once the dialog's window exists.
        if (isFullScreen()) dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        isShowing = true
        super.show(manager, tag)
    }

    /**
     * Dismissing only the dialog's window (a flow going on to an ad, a check or a bind) keeps the
     * fragment and its observers; closing, cancelling (back) or [dismissDialog] removes it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Without closing set, the fragment's own dismiss handling is skipped and isShowing is
        // left as it is.
        if (closing) super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Set before super, so the dismiss that follows a cancel removes the fragment.
        closing = true
        super.onCancel(dialog)
    }

    /** Closes the dialog; [message] says why (unused here). */
    open fun closeDialog(message: Any?) {
        dismissDialog()
    }

    fun dismissDialog() {
        isShowing = false
        // closing must be set before dismissing so that onDismiss passes the dismiss on. A
        // detached fragment only has its flags reset.
        closing = true
        if (isAdded) dismissAllowingStateLoss()
    }

    fun isViewDestroyed(): Boolean = !isAdded || view == null
}
