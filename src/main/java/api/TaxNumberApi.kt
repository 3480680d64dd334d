/*
 * Retrofit calls that read and update the account's tax number, and read tax number configuration:
 * either the list of country strings or the DelayedTinTaxNumberConfig for one country.
 */
package api

import account.serialization.DelayedTinTaxNumberConfig
import account.serialization.DelayedTinTaxNumberConfigResponse
import account.serialization.DelayedTinTaxNumberData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface TaxNumberApi {
    @GET("api/2/accounts/me/tax-number")
    suspend fun getTaxNumber(): DelayedTinTaxNumberConfigResponse

    @PUT("api/2/accounts/me/tax-number")
    suspend fun updateTaxNumber(@Body taxNumberData: DelayedTinTaxNumberData)

    @GET("api/1/config/tax-number/countries")
    suspend fun getTaxNumberCountries(): List<String>

    /**
     * The country string is URL-encoded into the last path segment.
     */
    @GET("api/1/config/tax-number/countries/{country}")
    suspend fun getTaxNumberCountry(@Path(value = "country") country: String): DelayedTinTaxNumberConfig
}
