/*
 * Error thrown when a plan delete is not confirmed in time.
 */
package com.tormetor.android.stocks.features.raltatec.usecase

object DeletePlanTimeoutError : Throwable("No delete event")
