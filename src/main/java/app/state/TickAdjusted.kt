/*
 * A UI action holding a title, a body and two button texts along with the security and
 * tickAdjustedAsString. Only the body and right button carry arguments.
 */
package app.state

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.security.Security

data class TickAdjusted(
    val title: BoxedString.Simple,
    val body: BoxedString.WithArguments,
    val leftButton: BoxedString.Simple,
    val rightButton: BoxedString.WithArguments,
    val security: Security,
    val tickAdjustedAsString: String,
) : UiAction()
