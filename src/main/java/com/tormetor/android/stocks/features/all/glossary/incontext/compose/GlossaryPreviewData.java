/*
 * Builds fixed sample glossary data once, in the static initialiser. The data is one sample term,
 * a footer whose callback does nothing, and a list of nine terms followed by that footer. All
 * terms share the same description text and pass null as their third argument; only the titles
 * differ.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose;

import com.tormetor.android.stocks.features.all.glossary.incontext.Footer;
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryItem;
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryTerm;
import java.util.Arrays;

import java.util.List;

public abstract class GlossaryPreviewData {
    public static final Footer footerPreview;
    public static final GlossaryTerm sampleTerm;
    public static final List<GlossaryItem> sampleTerms;

    static {
        GlossaryTerm glossaryTerm = new GlossaryTerm("Bid (sell price)", "The term bid refers to an offer made by an individual or corporation to purchase an asset. Buyers commonly make bids at auctions and in various markets, such as the stock market.", null);
        // sampleTerm is the very object that sampleTerms holds as its first element, so both
        // fields point to one term.
        sampleTerm = glossaryTerm;
        // The footer's action only returns kotlin.Unit.INSTANCE, so invoking it has no effect.
        Footer footer = new Footer(() -> kotlin.Unit.INSTANCE);
        footerPreview = footer;
        // Arrays.asList returns a fixed-size list backed by the array: set works, but add or
        // remove throws UnsupportedOperationException. The footer is the last of the list's ten
        // items.
        sampleTerms = Arrays.asList(new GlossaryItem[]{glossaryTerm, new GlossaryTerm("Ask (buy price)", "The term bid refers to an offer made by an individual or corporation to purchase an asset. Buyers commonly make bids at auctions and in various markets, such as the stock market.", null), new GlossaryTerm("Open", "The term bid refers to an offer made by an individual or corporation to purchase an asset. Buyers commonly make bids at auctions and in various markets, such as the stock market.", null), new GlossaryTerm("Prev. close", "The term bid refers to an offer made by an individual or corporation to purchase an asset. Buyers commonly make bids at auctions and in various markets, such as the stock market.", null), new GlossaryTerm("Today’s range", "The term bid refers to an offer made by an individual or corporation to purchase an asset. Buyers commonly make bids at auctions and in various markets, such as the stock market.", null), new GlossaryTerm("52-week range", "The term bid refers to an offer made by an individual or corporation to purchase an asset. Buyers commonly make bids at auctions and in various markets, such as the stock market.", null), new GlossaryTerm("Market cap", "The term bid refers to an offer made by an individual or corporation to purchase an asset. Buyers commonly make bids at auctions and in various markets, such as the stock market.", null), new GlossaryTerm("Revenue (1yr)", "The term bid refers to an offer made by an individual or corporation to purchase an asset. Buyers commonly make bids at auctions and in various markets, such as the stock market.", null), new GlossaryTerm("P/E ratio", "The term bid refers to an offer made by an individual or corporation to purchase an asset. Buyers commonly make bids at auctions and in various markets, such as the stock market.", null), footer});
    }
}
