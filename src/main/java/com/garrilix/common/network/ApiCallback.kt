package com.garrilix.common.network

import com.dati.mvvm.model.RequestFailModel

/** What a request reports, on the main thread: its data, or why it failed. */
class ApiCallback<T>(
    val onSuccess: (T?) -> Unit = {},
    val onFail: (RequestFailModel) -> Unit = {}
)
