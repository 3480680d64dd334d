package com.tormetor.android.stocks.features.all.glossary.incontext;

import java.util.List;

/**
 * Subclasses supply both the item list and a single term.
 */
public abstract class GlossaryState {
    public abstract List<GlossaryItem> getTerms();

    public abstract GlossaryTerm getGlossaryTerm();
}
