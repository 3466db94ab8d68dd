package me.hgj.jetpackmvvm.network.manager

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/* Stand-in for JetpackMvvm's network-state manager (not served): the last known connectivity, observed per fragment. */

class NetState(val isSuccess: Boolean = true)

/**
 * Sticky in this stub: a new observer gets the last posted value, unlike JetpackMvvm's
 * EventLiveData.
 */
class EventLiveData<T> : MutableLiveData<T>() {
    /** Observes while [fragment]'s view lives. */
    fun observeInFragment(fragment: Fragment, observer: (T) -> Unit) = observe(fragment.viewLifecycleOwner) { observer(it) }
}

class NetworkStateManager private constructor() {
    val mNetworkStateCallback = EventLiveData<NetState>()

    companion object {
        val instance by lazy { NetworkStateManager() }
    }
}
