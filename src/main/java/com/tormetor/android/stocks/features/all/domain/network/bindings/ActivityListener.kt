package com.tormetor.android.stocks.features.all.domain.network.bindings

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps [binder] bound to the activity in front: bound when one is created (its first calls may answer
 * before it resumes) and when one resumes, cleared when it pauses.
 */
class ActivityListener(private val binder: ActivityBinder, private val kind: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) = ActivityBinder.bindActivity(binder, activity)

    override fun onActivityPaused(activity: Activity) {
        if (binder.activity === activity) ActivityBinder.bindActivity(binder, null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = ActivityBinder.bindActivity(binder, activity)
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
