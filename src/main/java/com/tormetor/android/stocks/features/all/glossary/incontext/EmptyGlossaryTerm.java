/*
 * A glossary term with no fields, reached through the shared static instance.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext;

public final class EmptyGlossaryTerm extends GlossaryTermBase {
    public static final EmptyGlossaryTerm instance = new EmptyGlossaryTerm();
}
