package com.dati.mvvm.model

/** Why a request failed: the server's message, or the network's. */
data class RequestFailModel(val errMsg: String, val code: Int = -1)
