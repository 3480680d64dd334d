/*
 * Pairs a security with its position; it is the element type that PortfolioPositions sorts by
 * security type.
 */
package com.tormetor.android.stocks.common.domain.model.position

import kotlinx.serialization.json.JsonNames

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import identity.Identifiable

@Parcelize
@Serializable
data class SecurityPosition(@JsonNames("stock") val security: Security, val position: Position) : Identifiable,
    Parcelable {

    /**
     * The id comes from the security, so two positions of one security share an id.
     */
    override val id: String get() = security.id
}
