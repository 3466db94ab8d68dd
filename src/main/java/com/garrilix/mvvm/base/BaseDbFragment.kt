package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/** The tool screens' name for [BaseVmDbFragment]. */
abstract class BaseDbFragment<VM : ViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>()
