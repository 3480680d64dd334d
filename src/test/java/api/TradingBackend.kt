package api

import backend.SignedInBackend
import java.math.BigDecimal

/**
 * Part E's tests: the backend stand-in with one signed-in user who holds cash, and the stocks
 * Retrofit as AppModule builds it (see [SignedInBackend]).
 */
class TradingBackend(cash: String = "1000") : SignedInBackend("trader@example.com"), AutoCloseable {
    init {
        user.cash = BigDecimal(cash)
    }

    fun <T> create(type: Class<T>): T = retrofit.create(type)

    override fun close() = stop()

    companion object {
        const val APPLE = "US0378331005"
    }
}
