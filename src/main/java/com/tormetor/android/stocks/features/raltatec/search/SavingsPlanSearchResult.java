package com.tormetor.android.stocks.features.raltatec.search;

import java.util.ArrayList;
import java.util.List;

public abstract class SavingsPlanSearchResult {

    // Passes null for every argument whose bit is set in the mask.
    public static SavingsPlanSearchResult copy$default(SavingsPlanSearchResult savingsPlanSearchResult, List list, ArrayList list2, ArrayList list3, int i) {
        // Bits 1, 2 and 4 select list, list2 and list3. For example, mask 5 nulls the first and
        // third arguments and passes list2 unchanged.
        return savingsPlanSearchResult.copyWith((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : list2, (i & 4) != 0 ? null : list3);
    }

    /**
     * Defaults to false; a subclass with a loading state has to override it.
     */
    public boolean isLoading() {
        return false;
    }

    /** A copy with the given selected tags, sections and tag chips; null keeps the current one. */
    public abstract SavingsPlanSearchResult copyWith(List list, List list2, List list3);

    /** The tag chips shown above the results. */
    public abstract List getFavorites();

    /** The sections of results the page lists. */
    public abstract List getHeaders();

    /** The tags the results are filtered by. */
    public abstract List getItems();

    /** The page's tab title. */
    public abstract int getTitleRes();
}
