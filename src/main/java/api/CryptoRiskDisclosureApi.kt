/*
 * Retrofit calls that read and accept two agreements, the crypto risk disclosure and its
 * additional agreement. Reads return AgreementsResponse, and acceptances send AgreementsRequest.
 */
package api

import account.serialization.AgreementsRequest
import account.serialization.AgreementsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CryptoRiskDisclosureApi {
    @GET("api/2/accounts/me/crypto-risk-disclosure")
    suspend fun getCryptoRiskDisclosure(): AgreementsResponse

    @POST("api/2/accounts/me/crypto-risk-disclosure")
    suspend fun acceptCryptoRiskDisclosure(@Body request: AgreementsRequest)

    /**
     * The path is relative, like the others here, so it resolves under the base URL's path.
     */
    @POST("api/2/accounts/me/crypto-risk-disclosure-additional-agreement")
    suspend fun acceptAdditionalCryptoRiskAgreement(@Body request: AgreementsRequest)

    @GET("api/2/accounts/me/crypto-risk-disclosure-additional-agreement")
    suspend fun getAdditionalCryptoRiskAgreement(): AgreementsResponse
}
