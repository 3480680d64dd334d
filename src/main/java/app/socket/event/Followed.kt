package app.socket.event

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity

data class Followed(val security: FollowedSecurity) : SocketBody() {
    init {
        // read once, the value is not used
        val isin = security.security.id
    }
}
