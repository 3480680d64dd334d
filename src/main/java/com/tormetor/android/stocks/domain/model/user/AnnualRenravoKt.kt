/*
 * True only when body is present and its requiresUserAction equals true; a null body gives false.
 */
package com.tormetor.android.stocks.domain.model.user

import com.tormetor.android.stocks.domain.model.account.renravo.requiresUserAction

val AnnualRenravo.requiresUserAction: Boolean
    get() = body?.requiresUserAction == true
