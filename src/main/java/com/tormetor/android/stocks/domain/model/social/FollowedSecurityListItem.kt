/*
 * Adapts a FollowedSecurity to HideableSecurity for list display; id and security come from the
 * wrapped entry, and the agreement flag is added alongside.
 */
package com.tormetor.android.stocks.domain.model.social

import com.tormetor.android.stocks.domain.model.security.HideableSecurity
import com.tormetor.android.stocks.domain.model.security.Security
import identity.Identifiable

data class FollowedSecurityListItem(
    val followedSecurity: FollowedSecurity,
    override val userAcceptedAgreements: Boolean
) : Identifiable, HideableSecurity {

    override val id: String
        get() = followedSecurity.id

    override val security: Security
        get() = followedSecurity.security
}
