/*
 * Empty abstract base for glossary terms; EmptyGlossaryTerm extends it.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext;

public abstract class GlossaryTermBase {
}
