/*
 * Tracks the activity that was most recently created or started and exposes it as currentActivity;
 * the value becomes null once that activity stops or is destroyed.
 */
package br.com.alvoto.coletor.helpers

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLyfecycleMonitor : Application.ActivityLifecycleCallbacks {
    private var _currentActivity: Activity? = null

    val currentActivity get() = _currentActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        _currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        _currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Clears the value only if the stopped activity is the tracked one: going from A to B starts B
     * before A stops, so A's stop must not erase B.
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity == _currentActivity)
            _currentActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == _currentActivity)
            _currentActivity = null
    }
}
