/*
 * Delegates straight to loadData; observePlans calls it on every resume.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

internal suspend fun PlansViewModel.reloadOnResume() { loadData() }
