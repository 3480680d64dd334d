package com.tormetor.android.stocks.features.raltatec.search;

import search2.SavingsPlanSearchResults;

public abstract class PlanSearchResult extends SavingsPlanSearchResult {
    /**
     * The page's full results once loaded, which a query filters locally; null until then.
     */
    public abstract SavingsPlanSearchResults getCachedSearchResults();
}
