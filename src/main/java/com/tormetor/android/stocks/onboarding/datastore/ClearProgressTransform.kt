/*
 * Returns a CurrentUserProgress with every field cleared, dropping any saved step and progress
 * percent.
 */
package com.tormetor.android.stocks.onboarding.datastore

import com.tormetor.android.stocks.onboarding.datastore.models.CurrentUserProgress

internal fun clearProgressTransform(currentUserProgress: CurrentUserProgress): CurrentUserProgress {
    return currentUserProgress.toBuilder().clear().build()
}
