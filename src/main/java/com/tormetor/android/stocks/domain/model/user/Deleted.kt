/*
 * Deleted account state, a singleton object because it carries no data.
 */
package com.tormetor.android.stocks.domain.model.user

import kotlinx.parcelize.Parcelize

@Parcelize
object Deleted : AccountStatus()
