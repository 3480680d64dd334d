/*
 * Groups unrelated helpers behind one class: intent builders for several screens, a message-digest
 * lookup, a Gson object constructor that yields TreeMap instances, and static JSON parsing. The
 * mutable type field is read only by createIntent. createIntent maps a few selector values to
 * their own activities and sends every other value to ApplicationPendingActivity. parseString
 * wraps text in a JsonReader and hands it to parseReader. It then rejects trailing content and
 * turns low-level errors into Gson exceptions. The other members share no state.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodConfiguration
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.features.all.product.usstocks.AgreementInfoActivity
import com.tormetor.android.stocks.features.all.search.results.SearchResultsActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositActivity
import com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolActivity
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingActivity
import com.tormetor.android.stocks.onboarding.pending.ApplicationPendingActivity
import com.tormetor.android.stocks.onboarding.signedagreements.reader.SignedAgreementsPdfViewActivity
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.io.StringReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.TreeMap

/**
 * One instance serves as digest provider and TreeMap constructor; only
 * createIntent reads type.
 */
class PositionNavigator : ObjectConstructor<Any> {

    /**
     * Java sees this as a plain public field with no accessors, so it can be reassigned after
     * construction; the next createIntent call uses the new value.
     */
    @JvmField
    var type: Int

    /**
     * The default is 18, which matches no branch in createIntent, so a default instance opens
     * ApplicationPendingActivity.
     */
    constructor() : this(18)

    constructor(type: Int) {
        this.type = type
    }

    // Only the known selector values are kept; any other value falls back to 0.
    constructor(type: Int, unused: Int) : this(if (type == 27 || type in 1..16) type else 0)

    /**
     * Only 1, 5, 10 and 11 pick their own activity; for example 0 from the filtering constructor,
     * 18 from the default one, or a kept 27 all reach the else branch.
     */
    fun createIntent(context: Context): Intent {
        return when (type) {
            1 -> Intent(context, AgreementInfoActivity::class.java)
            5 -> Intent(context, RecurringDepositActivity::class.java)
            10 -> Intent(context, OnboardingToolActivity::class.java)
            11 -> Intent(context, AppropriatenessLandingActivity::class.java)
            else -> Intent(context, ApplicationPendingActivity::class.java)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getInstance(algorithm: String, provider: Provider?): Any {
        // With a null provider, the digest comes from the highest-priority installed provider that
        // supports the algorithm; an unknown algorithm name throws NoSuchAlgorithmException in
        // both cases.
        return if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
    }

    fun createYapilyConsentIntent(
        context: Context,
        configuration: DepositMethodConfiguration,
        yapilyBank: YapilyBank?,
        amount: BigMoney,
        arg: String?,
    ): Intent {
        // Extras go under fixed keys that the consent screen must read back; the arg parameter is
        // stored under arg_iban, and null values are stored as null extras.
        return Intent(context, YapilyConsentActivity::class.java).apply {
            putExtra("arg_configuration", configuration)
            putExtra("arg_iban", arg)
            putExtra("arg_yapily_bank", yapilyBank)
            putExtra("arg_amount", amount)
        }
    }

    /**
     * Gson calls this for each map it builds; a TreeMap keeps keys in natural order, so keys must
     * be mutually comparable or insertion throws ClassCastException.
     */
    override fun construct(): Any = TreeMap<Any, Any>()

    companion object {

        @JvmStatic
        fun createSignedAgreementsIntent(
            context: Context,
            documentUrl: String,
            minPageScroll: Int,
            agreements: List<com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement>,
            title: String?,
        ) =
            Intent(context, SignedAgreementsPdfViewActivity::class.java).apply {
                putExtra("EXTRA_DOCUMENT_URL", documentUrl)
                // Copying into an ArrayList gives a Serializable type that matches a putExtra
                // overload, and the extra no longer follows later changes to the caller's list.
                putExtra("EXTRA_AGREEMENTS", ArrayList(agreements))
                putExtra("MIN_PAGE_SCROLL", minPageScroll)
                putExtra("EXTRA_TITLE", title)
            }

        @JvmStatic
        fun createSearchResultsIntent(
            context: StocksBaseActivity,
            query: String? = null,
            tagId: String? = null,
        ): Intent {
            return Intent(context, SearchResultsActivity::class.java).apply {
                // With the default arguments, both extras are still present but null.
                putExtra("arg_query", query)
                putExtra("arg_tag_id", tagId)
            }
        }

        // Parses leniently and restores the reader's previous leniency afterwards.
        @JvmStatic
        fun parseReader(reader: JsonReader): JsonElement {
            val lenient = reader.isLenient
            // Lenient mode lets the reader accept non-strict syntax such as unquoted names or
            // single-quoted strings.
            reader.isLenient = true
            try {
                return Streams.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.isLenient = lenient
            }
        }

        @JvmStatic
        fun parseString(json: String): JsonElement {
            val stringReader = StringReader(json)
            try {
                val reader = JsonReader(stringReader)
                val element = parseReader(reader)
                // An empty document parses to JsonNull and skips this check; otherwise any token
                // after the first value fails here, as in the input {} 1.
                if (element !is JsonNull && reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                return element
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }
    }
}
