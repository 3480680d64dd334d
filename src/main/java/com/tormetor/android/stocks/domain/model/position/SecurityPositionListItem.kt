package com.tormetor.android.stocks.domain.model.position

import com.tormetor.android.stocks.domain.model.security.HideableSecurity
import com.tormetor.android.stocks.domain.model.security.Security
import identity.Identifiable

/**
 * Describes an item to be used in the list of securities with positions.
 *
 * @property userAcceptedAgreements true if the user accepted the agreements, false otherwise.
 */
data class SecurityPositionListItem(
    val securityPosition: SecurityPosition,
    override val userAcceptedAgreements: Boolean
) : Identifiable, HideableSecurity {

    /**
     * Both id and security come from the wrapped position, so the item's identity follows its
     * security.
     */
    override val id: String
        get() = securityPosition.id
    override val security: Security
        get() = securityPosition.security
}
