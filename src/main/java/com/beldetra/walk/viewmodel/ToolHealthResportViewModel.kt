package com.beldetra.walk.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the health report, also taken by the profile and the edit-text screens: those
 * screens read their values from SharedPrefs, so it holds no state of its own.
 */
class ToolHealthResportViewModel : BaseViewModel()
