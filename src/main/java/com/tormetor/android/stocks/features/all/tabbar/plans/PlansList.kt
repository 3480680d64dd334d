/*
 * A plan state variant that carries an untyped list of plans along with a title and button text.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.common.domain.BoxedString

data class PlansList(
        val plans: List<Any>,
        val title: BoxedString,
        val buttonText: BoxedString,
): PlanState()
