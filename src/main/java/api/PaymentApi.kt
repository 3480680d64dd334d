/*
 * Declares Retrofit suspend calls to the payment-query service. GET calls read bank accounts,
 * deposit methods, promo tiles, Yapily banks and transfer info. POST calls start a Yapily deposit,
 * create a direct-debit mandate, accept the withdrawal waiver and create a Tikkie deposit. The
 * calls do not depend on one another, and each reply is deserialized into the declared return
 * type.
 */
package api

import com.tormetor.android.stocks.common.domain.model.account.BankAccountResponse
import com.tormetor.android.stocks.common.domain.model.deposit.BankTransferInformation
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodItem
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTile
import com.tormetor.android.stocks.common.domain.model.deposit.TikkieDepositResponse
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyDeposit
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyDepositResponse
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyResponse
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import mandate.CreateMandateResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PaymentApi {

    @GET("/payment-query/21/payment/users/me/accounts")
    suspend fun getBankAccounts(): BankAccountResponse

    @Throws(HttpError::class)
    @GET("/payment-query/21/payment/methods")
    suspend fun getDepositMethods(): List<DepositMethodItem>

    @Throws(HttpError::class)
    @GET("/payment-query/21/payment/methods/promotiles")
    suspend fun getPromoTiles(): List<PromotionalTile>

    @Throws(HttpError::class)
    @GET("/payment-query/21/payment/yapily/banks")
    suspend fun getYapilyBanks(): YapilyResponse

    /**
     * The YapilyDeposit is sent as the whole request body, and the reply type is separate from the
     * bank list that getYapilyBanks returns.
     */
    @Throws(HttpError::class)
    @POST("/payment-query/21/payment/yapily/initiate")
    suspend fun initiateYapilyDeposit(@Body deposit: YapilyDeposit): YapilyDepositResponse

    @Throws(HttpError::class)
    @GET("/payment-query/21/payment/transfer/info")
    suspend fun getTransferInfo(): BankTransferInformation

    /**
     * Sends a POST with no body and no parameters; the created mandate's details come back only in
     * the response.
     */
    @Throws(HttpError::class)
    @POST("/payment-query/21/payment/direct-debit/mandate/create")
    suspend fun createDirectDebitMandate(): CreateMandateResponse

    /**
     * Returns Unit, so any response body is dropped and the caller sees only success or a thrown
     * error.
     */
    @Throws(HttpError::class)
    @POST("/payment-query/21/payment/acceptWithdrawalWaiver")
    suspend fun acceptWithdrawalWaiver()

    /**
     * The BigMoney amount is serialized as the entire request body.
     */
    @Throws(HttpError::class)
    @POST("/payment-query/21/payment/tikkie/deposit")
    suspend fun createTikkieDeposit(@Body amount: BigMoney): TikkieDepositResponse
}
