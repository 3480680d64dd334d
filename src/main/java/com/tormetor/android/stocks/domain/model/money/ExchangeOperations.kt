package com.tormetor.android.stocks.domain.model.money

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Functions for building buy and sell requests
 */
class ExchangeOperations private constructor() {
    /**
     * Private constructor plus companion functions: callers use
     * ExchangeOperations.buyProductCurrency and sellProductCurrency without ever creating an
     * instance.
     */
    companion object {

        /**
         * Buying a Stock:
         *
         * amountToBuy: BigMoney -> request amount
         * homeCurrency: String -> currency the amount is converted to
         * currencyPair: String -> trading currency pair, ONE OF
         *                              homeCurrency->stockCurrency
         *                              stockCurrency->homeCurrency
         * rawAskRate: BigDecimal? -> ask rate without markup, optional
         * markUpAskRate: BigDecimal -> ask rate with markup
         * rawBidRate: BigDecimal? -> bid rate without markup, optional
         * markUpBidRate: BigDecimal -> bid rate with markup
         *
         * RETURNS:
         *          exchangeRate -> exchange rate applied
         *          exchangedAmount -> amountToBuy converted to homeCurrency, rounded up
         */
        fun buyProductCurrency(
            amountToBuy: BigMoney,
            homeCurrency: String = "EUR",
            currencyPair: String,
            rawAskRate: BigDecimal? = null, // raw ask rate
            markUpAskRate: BigDecimal,
            rawBidRate: BigDecimal? = null, // raw bid rate
            markUpBidRate: BigDecimal
        ): ExchangeResult {
            // Declared without a value and assigned exactly once in whichever branch runs, so it
            // can stay a val.
            val exchangeRate: ExchangeRate

            val currencyOnRequest = amountToBuy.currency

            // Throws IllegalStateException unless the pair is the home and request currencies
            // joined in either order. It runs before the same-currency shortcut, so a
            // home-currency request still needs a pair such as "EUREUR".
            check(
                currencyPair == homeCurrency + currencyOnRequest ||
                        currencyPair == currencyOnRequest + homeCurrency
            )

            // Same currency: identity rate, amount returned unchanged, and the supplied rates are
            // ignored.
            if (currencyOnRequest == homeCurrency) {
                // no exchange needed
                return ExchangeResult(
                    exchangeRate = ExchangeRate.identityOf(currencyOnRequest),
                    exchangedAmount = amountToBuy
                )
            }

            // Characters 3..5 are the quote currency. A request in the quote currency means the
            // rate is request units per home unit, so divide. Example: EURUSD, 10.00 USD, bid
            // 1.10000 gives 9.0909… and UP gives 9.10.
            return if (currencyOnRequest == currencyPair.substring(3, 6)) {
                // divide by the marked-up bid rate, rounding up
                exchangeRate = ExchangeRate(currencyPair, rawBidRate, markUpBidRate)
                // The result keeps the request's decimals; a zero markUpBidRate throws
                // ArithmeticException.
                ExchangeResult(
                    exchangeRate = exchangeRate,
                    exchangedAmount = BigMoney(
                        homeCurrency,
                        amountToBuy.decimals,
                        amountToBuy.amount.divide(
                            markUpBidRate,
                            amountToBuy.decimals,
                            RoundingMode.UP
                        )
                    )
                )
            } else {
                // multiply by the marked-up ask rate, rounding up
                exchangeRate = ExchangeRate(currencyPair, rawAskRate, markUpAskRate)
                // Request is the base currency, so the rate is home units per request unit.
                // Example: USDEUR, 10.00 × 0.91234 = 9.1234, and UP gives 9.13.
                ExchangeResult(
                    exchangeRate = exchangeRate,
                    exchangedAmount = BigMoney(
                        homeCurrency,
                        amountToBuy.decimals,
                        amountToBuy.amount.multiply(
                            markUpAskRate
                        ).setScale(amountToBuy.decimals, RoundingMode.UP)
                    )
                )
            }
        }

        /**
         * Selling a Stock:
         *
         * amountToSell: BigMoney -> request amount
         * homeCurrency: String -> currency the amount is converted to
         * currencyPair: String -> trading currency pair, ONE OF
         *                              homeCurrency->stockCurrency
         *                              stockCurrency->homeCurrency
         * rawAskRate: BigDecimal? -> ask rate without markup, optional
         * markUpAskRate: BigDecimal -> ask rate with markup
         * rawBidRate: BigDecimal? -> bid rate without markup, optional
         * markUpBidRate: BigDecimal -> bid rate with markup
         *
         * RETURNS:
         *          exchangeRate -> exchange rate applied
         *          exchangedAmount -> amountToSell converted to homeCurrency, rounded down
         */
        fun sellProductCurrency(
            amountToSell: BigMoney,
            homeCurrency: String = "EUR",
            currencyPair: String,
            rawAskRate: BigDecimal? = null,   // raw ask rate
            markUpAskRate: BigDecimal,
            rawBidRate: BigDecimal? = null,   // raw bid rate
            markUpBidRate: BigDecimal
        ): ExchangeResult {
            val exchangeRate: ExchangeRate

            val currencyOnRequest = amountToSell.currency

            check(
                currencyPair == homeCurrency + currencyOnRequest ||
                        currencyPair == currencyOnRequest + homeCurrency
            )

            if (currencyOnRequest == homeCurrency) {
                // no exchange needed
                return ExchangeResult(
                    exchangeRate = ExchangeRate.identityOf(currencyOnRequest),
                    exchangedAmount = amountToSell
                )
            }

            // Mirror of buying: ask rate, rounded DOWN. Example: EURUSD, 10.00 USD / 1.10000 =
            // 9.0909… gives 9.09.
            return if (currencyOnRequest == currencyPair.substring(3, 6)) {
                // divide by the marked-up ask rate, rounding down
                exchangeRate = ExchangeRate(currencyPair, rawAskRate, markUpAskRate)
                ExchangeResult(
                    exchangeRate = exchangeRate,
                    exchangedAmount = BigMoney(
                        homeCurrency,
                        amountToSell.decimals,
                        amountToSell.amount.divide(
                            markUpAskRate,
                            amountToSell.decimals,
                            RoundingMode.DOWN
                        )
                    )
                )
            } else {
                // multiply by the marked-up bid rate, rounding down
                exchangeRate = ExchangeRate(currencyPair, rawBidRate, markUpBidRate)
                // Example: USDEUR, 10.00 × 0.91234 = 9.1234, and DOWN gives 9.12.
                ExchangeResult(
                    exchangeRate = exchangeRate,
                    exchangedAmount = BigMoney(
                        homeCurrency,
                        amountToSell.decimals,
                        amountToSell.amount.multiply(
                            markUpBidRate
                        ).setScale(amountToSell.decimals, RoundingMode.DOWN)
                    )
                )
            }
        }
    }
}
