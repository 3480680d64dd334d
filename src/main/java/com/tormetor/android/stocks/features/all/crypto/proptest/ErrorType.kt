/*
 * The two failure kinds: loading the agreements and submitting them.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

enum class ErrorType { LOAD_AGREEMENT, SUBMIT_AGREEMENT }
