/*
 * Pairs a Security with an optional image reference.
 */
package search2

import com.tormetor.android.stocks.common.domain.model.security.Security

data class ContentSecurity(
        val security: Security,
        val image: String?
)
