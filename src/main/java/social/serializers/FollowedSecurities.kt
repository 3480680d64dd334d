/*
 * Groups followed securities into four lists by security type, and is encoded and decoded by
 * FollowedSecuritiesSerializer rather than a generated serializer.
 */
package social.serializers

import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity
import kotlinx.serialization.Serializable

/**
 * @property eqty      Followed shares
 * @property crypto    Followed crypto
 * @property etf       Followed ETFS
 * @property etc       Followed ETCS
 */
@Serializable(with = FollowedSecuritiesSerializer::class)
data class FollowedSecurities(
    val eqty: List<FollowedSecurity>,
    val crypto: List<FollowedSecurity>,
    val etf: List<FollowedSecurity>,
    val etc: List<FollowedSecurity>,
) {

    /**
     * Splits one mixed list by each item's security type, keeping input order within each list; an
     * item whose type is none of the four ends up in no list.
     */
    constructor(followedSecurities: List<FollowedSecurity>) : this(
        eqty = followedSecurities.filter { it.security.securityType == SecurityType.EQTY },
        crypto = followedSecurities.filter { it.security.securityType == SecurityType.CRYPTO },
        etf = followedSecurities.filter { it.security.securityType == SecurityType.ETF },
        etc = followedSecurities.filter { it.security.securityType == SecurityType.ETC }
    )
}
