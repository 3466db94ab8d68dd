/*
 * Hosts exactly one fragment per activity, rebuilt from the intent's class name and argument
 * Bundle. Callers go through showFragment or its aliases, which build the intent with intentFor
 * and either start the host or hand the intent to a result launcher. On first creation onCreate
 * asks createFragment for the fragment and commits it into a container made in code. Only the
 * class name and arguments cross over, so no other state set on the passed fragment object is
 * carried.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The one-fragment host every screen opens in. The fragment travels as its class name and its
 * arguments, and is created again here.
 */
open class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in code with no layout file; the fixed id is what the replace call and a restored
        // fragment manager both look for.
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        // On recreation the fragment manager restores the fragment into the same id itself, so
        // committing again here would stack a second copy.
        if (savedInstanceState == null) {
            // With no fragment there is nothing to show, so the host finishes at once and onCreate
            // returns.
            val fragment = createFragment() ?: return finish()
            // commitNow runs the replace synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).commitNow()
        }
    }

    /** The fragment this host shows; the launcher overrides it to choose its first screen. */
    open fun createFragment(): Fragment? {
        val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return null
        // With the default factory the named class needs a public no-argument constructor; a name
        // that is not a Fragment class throws.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        // A missing args extra leaves the arguments null.
        fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
        return fragment
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment_class"
        const val EXTRA_ARGS = "fragment_args"
        private val CONTAINER_ID = com.beldetra.walk.R.id.fragment_container

        /** Builds the intent for [host] that shows [fragment] with its arguments. */
        fun intentFor(activity: Activity, fragment: Fragment, host: Class<out Activity> = BaseReplaceFragmentActivity::class.java) =
            Intent(activity, host)
                .putExtra(EXTRA_FRAGMENT, fragment.javaClass.name)
                .putExtra(EXTRA_ARGS, fragment.arguments)

        /** Opens [fragment] in a new host; with a [launcher] the host's result goes back to it. */
        fun showFragment(fragment: Fragment, activity: Activity?, launcher: ActivityResultLauncher<Intent>? = null) {
            // A null activity drops the request silently.
            activity ?: return
            // showFragment always uses the default host class; only intentFor lets a caller name a
            // subclass host.
            val intent = intentFor(activity, fragment)
            if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
        }

        /**
         * start, launch and startFragment never pass a launcher, so none of them gets a result
         * back.
         */
        fun start(fragment: Fragment, activity: Activity?) = showFragment(fragment, activity)

        fun launch(fragment: Fragment, activity: Activity?) = showFragment(fragment, activity)

        fun startFragment(fragment: Fragment, activity: Activity?) = showFragment(fragment, activity)
    }
}
