/*
 * Defines the fields that every order input screen state shares; being sealed, its implementations
 * must live in this module and package.
 */
package app.state

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType

sealed interface OrderInputState {

    val displayType: OrderDisplayType
    val available: String
    val availableLabel: BoxedString
    val enableNext: Boolean
    val showTopUp: Boolean
    val separator: String
}
