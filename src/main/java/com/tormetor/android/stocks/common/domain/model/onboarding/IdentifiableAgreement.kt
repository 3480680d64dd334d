/*
 * Onboarding agreement whose id is its type name, so two instances of the same type share an id
 * even when url or accepted differ, while equality and hashing still compare all three properties.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding

import android.os.Parcelable
import identity.Identifiable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdentifiableAgreement(
    val type: AgreementType,
    val url: String = "",
    val accepted: Boolean? = null
) : Identifiable, Parcelable {
    override val id: String
        get() = type.name

    /**
     * Mixes all three properties with multiplier 31, a null accepted adding 0, keeping hashing
     * consistent with the data class equals.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (accepted?.hashCode() ?: 0)
        return result
    }

    fun copyWithAccepted(accepted: Boolean?): IdentifiableAgreement {
        return IdentifiableAgreement(type, url, accepted)
    }

    override fun toString(): String {
        return "IdentifiableAgreement(type=$type, url=$url, accepted=$accepted)"
    }
}
