/*
 * Hand-written serializer for BankAccountResponse that reuses BankAccountSerializer for each list
 * entry, BankAccountInterestSerializer for the interest and BigMoneySerializer for the cash
 * amount. Four descriptor elements at indices 0 to 3 tie the descriptor, childSerializers, the
 * decode loop and the write order together. Decoding collects elements in any input order into
 * locals, then after endStructure enforces which ones were required. Only expectedWithdrawDate is
 * optional; interest must be present but may be null.
 */
package account.serialization

import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import com.tormetor.android.stocks.common.domain.model.account.BankAccountInterest
import com.tormetor.android.stocks.common.domain.model.account.BankAccountResponse
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import money.exchange.BigMoneySerializer
import org.joda.time.DateTime

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BankAccountResponseSerializer : GeneratedSerializer<BankAccountResponse> {
    /**
     * Decodes the bankAccounts array by running BankAccountSerializer on each entry; an empty
     * array gives an empty list, not a missing field.
     */
    private val bankAccountsSerializer = ListSerializer(BankAccountSerializer)
    /**
     * Looked up in the format's serializers module at runtime, so DateTime needs a contextual
     * registration there.
     */
    private val expectedWithdrawDateSerializer = ContextualSerializer(DateTime::class)

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.account.BankAccountResponse"
        ) {
            element("bankAccounts", bankAccountsSerializer.descriptor)
            element("interest", BankAccountInterestSerializer.nullable.descriptor)
            // The wire name cashBalance is read into and written from the availableCash property
            // of BankAccountResponse.
            element("cashBalance", BigMoneySerializer.descriptor)
            // Marked optional so input may omit this key; an absent key leaves
            // expectedWithdrawDate null without an error.
            element("expectedWithdrawDate", expectedWithdrawDateSerializer.nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            bankAccountsSerializer,
            BankAccountInterestSerializer.nullable,
            BigMoneySerializer,
            expectedWithdrawDateSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): BankAccountResponse {
        val composite = decoder.beginStructure(descriptor)
        var bankAccounts: List<BankAccount>? = null
        var interest: BankAccountInterest? = null
        // interest is nullable but still required, so its presence is tracked separately
        var interestDecoded = false
        var availableCash: BigMoney? = null
        var expectedWithdrawDate: DateTime? = null
        mainLoop@ while (true) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> {
                    when(elementIndex) {
                        0 -> bankAccounts = composite.decodeSerializableElement(descriptor, 0, bankAccountsSerializer, bankAccounts)
                        1 -> {
                            // With "interest": null the result has a null interest and no error;
                            // with no interest key at all, the check after the loop throws.
                            interest = composite.decodeNullableSerializableElement(descriptor, 1, BankAccountInterestSerializer, interest)
                            interestDecoded = true
                        }
                        2 -> availableCash = composite.decodeSerializableElement(descriptor, 2, BigMoneySerializer, availableCash)
                        // Uses the nullable variant so an explicit null date decodes to null
                        // instead of failing.
                        3 -> expectedWithdrawDate = composite.decodeNullableSerializableElement(descriptor, 3, expectedWithdrawDateSerializer, expectedWithdrawDate)
                        else -> throw SerializationException("An unknown field for index $elementIndex")
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        if (!interestDecoded) {
            throw MissingFieldException("interest", descriptor.serialName)
        }
        // bankAccounts is checked before cashBalance, so input missing both reports bankAccounts;
        // the exception for the cash amount uses the wire name cashBalance.
        return BankAccountResponse(
            bankAccounts = bankAccounts
                ?: throw MissingFieldException("bankAccounts", descriptor.serialName),
            interest = interest,
            availableCash = availableCash
                ?: throw MissingFieldException("cashBalance", descriptor.serialName),
            expectedWithdrawDate = expectedWithdrawDate,
        )
    }

    override fun serialize(encoder: Encoder, value: BankAccountResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, bankAccountsSerializer, value.bankAccounts)
        // Goes through the nullable encoder so a null interest is handed to the format as null
        // rather than being skipped here.
        composite.encodeNullableSerializableElement(descriptor, 1, BankAccountInterestSerializer, value.interest)
        composite.encodeSerializableElement(descriptor, 2, BigMoneySerializer, value.availableCash)
        // The optional date is only written when set or when defaults are encoded
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.expectedWithdrawDate != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, expectedWithdrawDateSerializer, value.expectedWithdrawDate)
        }
        composite.endStructure(descriptor)
    }
}
