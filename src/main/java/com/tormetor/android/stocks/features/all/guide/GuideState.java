/*
 * Abstract base with no members, extended by the Idle, Shown, OpenEtfs, Completed and Dismissed
 * guide states.
 */
package com.tormetor.android.stocks.features.all.guide;

public abstract class GuideState {
}
