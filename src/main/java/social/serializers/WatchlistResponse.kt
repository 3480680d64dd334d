package social.serializers

import kotlinx.serialization.Serializable

/**
 * Response holding the followed securities.
 *
 * @property securities   List of followed securities
 */
@Serializable(with = WatchlistResponseSerializer::class)
data class WatchlistResponse(
    val securities: FollowedSecurities
)
