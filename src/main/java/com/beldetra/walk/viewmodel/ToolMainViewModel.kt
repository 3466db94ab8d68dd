package com.beldetra.walk.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The main page's view model: the page holds no state of its own. */
class ToolMainViewModel : BaseViewModel()
