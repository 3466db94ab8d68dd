package com.beldetra.walk.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The health assessment's view model: the form's values live in SharedPrefs, so it holds no state. */
class ToolHealthAssesViewModel : BaseViewModel()
