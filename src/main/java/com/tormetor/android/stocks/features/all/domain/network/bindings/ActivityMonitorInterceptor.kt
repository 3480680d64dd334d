/*
 * Declares a RestfulInterceptor that keeps an ActivityBinder and overrides none of its members.
 */
package com.tormetor.android.stocks.features.all.domain.network.bindings

import com.tormetor.android.stocks.common.network.restful.interceptor.RestfulInterceptor

class ActivityMonitorInterceptor(val currentActivityMonitor: ActivityBinder) : RestfulInterceptor
