/*
 * Error event carrying the HTTP failure raised while loading plans.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.common.network.restful.error.HttpError

internal data class LoadError(val httpError: HttpError) : PlanTabBase()
