/*
 * Declares a locale-aware way to turn a BigMoney into plain, Compose-annotated or boxed text, with
 * options set by a block that mutates FormatOptions; formatRaw formats a string value instead.
 */
package com.tormetor.android.stocks.common.utils.format.currency;

import androidx.compose.ui.text.AnnotatedString;

import app.money.format.LocaleAware;

import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.common.domain.model.money.BigMoney;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CurrencyFormatter extends LocaleAware {
    String format(BigMoney money, Function1<? super FormatOptions, Unit> options);

    AnnotatedString formatAnnotatedString(BigMoney money, Function1<? super FormatOptions, Unit> options);

    BoxedString formatBoxed(BigMoney money);

    String formatRaw(String value);
}
