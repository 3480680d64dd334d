/*
 * Keeps at most one Activity, reachable only weakly, so the binder alone does not keep it alive.
 * bindActivity replaces or clears it, and getActivity reads it back.
 */
package com.tormetor.android.stocks.features.all.domain.network.bindings;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;

/**
 * Holds the current [Activity] through a [WeakReference].
 */
public final class ActivityBinder {

    public WeakReference activityRef;
    public final ActivityListener listener;
    public final HashSet listeners;

    public ActivityBinder() {
        this.listener = new ActivityListener(this, 0);
        this.listeners = new HashSet();
    }

    /**
     * Static, and takes the binder as an argument. A null activity clears the reference instead of
     * wrapping null.
     */
    public static final void bindActivity(ActivityBinder binder, Activity activity) {
        if (activity != null) {
            binder.activityRef = new WeakReference(activity);
        } else {
            binder.activityRef = null;
        }
    }

    /**
     * Returns null both when nothing is bound and when the bound Activity has been
     * garbage-collected.
     */
    public final Activity getActivity() {
        Reference reference = this.activityRef;
        if (reference == null) {
            return null;
        }
        return (Activity) reference.get();
    }
}
