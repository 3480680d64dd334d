/*
 * Pairs a security with its social info for search results.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.social.SocialInfo
import identity.Identifiable
import kotlinx.serialization.Serializable

@Serializable
data class SecuritySearchResult(
    val security: Security,
    val socialInfo: SocialInfo
) : Identifiable {
    /**
     * Reads the wrapped security's id on each access, so two results for the same security have
     * equal ids.
     */
    override val id: String get() = security.id
}
