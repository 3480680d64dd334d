package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError

// Shows the load error and reloads the data when the user picks the alert's action.
internal suspend fun PlansViewModel.handleLoadError(
    error: PlanTabBase,
    onLoadError: suspend (HttpError) -> AlertResult,
) {
    // Other PlanTabBase values on the errors flow are ignored.
    if (error !is LoadError) return
    val result = onLoadError(error.httpError)
    // Any other alert result leaves the data without a reload.
    if (result == AlertResult.ACTION) {
        loadData()
    }
}
