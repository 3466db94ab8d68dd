/*
 * Base for data-bound screens. onAttach keeps the host activity, onCreateView inflates the
 * binding, and onViewCreated builds the view model by reflection before the subclass hooks run.
 * start opens another fragment in the single-fragment host through that kept activity.
 */
package com.garrilix.mvvm.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import java.lang.reflect.ParameterizedType

/**
 * A fragment with a view model made from its first type argument and a data binding inflated from
 * layoutId(). The order is initView, createObserver, then initData.
 */
abstract class BaseVmDbFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mActivity: AppCompatActivity
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun createObserver() {}

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other context fails this cast.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        var type: Class<*> = javaClass
        // Climbs to the class that directly extends BaseVmDbFragment or BaseDbFragment with type
        // arguments. For Foo : BaseDbFragment<FooVm, FooBinding> it stops at Foo and takes FooVm.
        while (type.genericSuperclass !is ParameterizedType || type.superclass !in BASES) {
            type = type.superclass
        }
        val vmClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        return ViewModelProvider(this)[vmClass]
    }

    /** True when the fragment has no live activity or view to work on. */
    fun isPageInvalid(): Boolean = !isAdded || activity == null || requireActivity().isFinishing || view == null

    fun isDestroyedOrDetached(): Boolean = isPageInvalid()

    /**
     * Built on isPageInvalid, which checks activity for null before calling requireActivity, so
     * neither call throws on a detached fragment.
     */
    fun getSafeActivity(): Activity? = if (isPageInvalid()) null else activity

    /** Opens [fragment] with [bundle] as its arguments in the one-fragment host. */
    fun start(fragment: Fragment, bundle: Bundle) {
        // Any arguments the fragment already had are replaced by bundle.
        fragment.arguments = bundle
        BaseReplaceFragmentActivity.start(fragment, mActivity)
    }

    private companion object {
        /**
         * Both bases count, so screens may extend either name.
         */
        val BASES = setOf(BaseVmDbFragment::class.java, BaseDbFragment::class.java)
    }
}
