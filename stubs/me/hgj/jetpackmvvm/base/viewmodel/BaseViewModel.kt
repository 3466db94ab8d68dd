package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/** Stand-in for JetpackMvvm's view-model base (not served): a plain ViewModel. */
open class BaseViewModel : ViewModel()
