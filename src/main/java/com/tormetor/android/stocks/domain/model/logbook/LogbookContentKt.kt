/*
 * Turns a reversal flag into a sign: -1 when reversed, 1 otherwise.
 */
@file:JvmName("LogbookContentKt")

package com.tormetor.android.stocks.domain.model.logbook

fun ReversibleContent.reversalSign(): Int =
    if (reversal) -1 else 1
