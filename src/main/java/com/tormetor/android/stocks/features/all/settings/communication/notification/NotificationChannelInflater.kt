/*
 * Supplies the LayoutInflater for a row from the parent view's context, so rows use that context's
 * theme and resources.
 */
package com.tormetor.android.stocks.features.all.settings.communication.notification

import android.view.LayoutInflater
import android.view.ViewGroup

object NotificationChannelInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.getContext())
    }
}
