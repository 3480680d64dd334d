/*
 * Wraps a CRM variable's current string value as a BoxedString, returning the given default when
 * that value is null.
 */
package com.tormetor.android.stocks.crm

import app.onboarding3.CrmVar
import com.tormetor.android.stocks.common.domain.BoxedString

fun CrmEventListener.toBoxedString(crmVar: CrmVar<*>, default: BoxedString.Simple): BoxedString {
    val result = crmVar.lpVar.value() as String?

    return when {
        result != null -> BoxedString.Plain(result)
        else -> default
    }
}
