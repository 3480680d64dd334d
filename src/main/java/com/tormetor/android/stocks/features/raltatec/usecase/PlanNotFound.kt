/*
 * Error thrown when the server reports a requested plan missing.
 */
package com.tormetor.android.stocks.features.raltatec.usecase

object PlanNotFound : Throwable("Plan not found")
