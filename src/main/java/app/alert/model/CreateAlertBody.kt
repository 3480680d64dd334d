package app.alert.model

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Serializable

@Serializable(with = CreateAlertBodySerializer::class)
data class CreateAlertBody(val alertPrice: BigMoney) {

    // Used by the serializer; reports a missing field when alertPrice was not decoded.
    constructor(seen: Int, alertPrice: BigMoney?) : this(
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, CreateAlertBodySerializer.descriptor)
            // Makes sure construction never finishes without alertPrice, whatever the call above
            // returns.
            throw NullPointerException()
        } else {
            // Bit 1 set means the decoder assigned alertPrice.
            alertPrice as BigMoney
        }
    )
}
