package com.beldetra.walk.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The settings page's view model: the page reads and writes SharedPrefs itself, so it holds no state. */
class UserMeSettingModel : BaseViewModel()
