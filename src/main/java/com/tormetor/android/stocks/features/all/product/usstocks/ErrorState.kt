/*
 * Failed-load state for UsStocksContract, holding an optional user-presentable exception; toString
 * prints it as "Error(error=...)".
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException

internal data class ErrorState(
    val error: UserPresentableException?
) : UsStocksContract {

    override fun toString(): String = "Error(error=$error)"
}
