/*
 * Interface with no methods; lists of glossary terms and footers are typed by it.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext;

public interface GlossaryItem {
}
