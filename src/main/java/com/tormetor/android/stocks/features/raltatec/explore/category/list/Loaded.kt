/*
 * Screen state carrying the loaded categories, which may be an empty list.
 */
package com.tormetor.android.stocks.features.raltatec.explore.category.list

import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlansCategory

internal data class Loaded(val categories: List<ThematicPlansCategory>) : PlansCategoryListCallbacks
