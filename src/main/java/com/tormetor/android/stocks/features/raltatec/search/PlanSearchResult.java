package com.tormetor.android.stocks.features.raltatec.search;

import search2.SavingsPlanSearchResults;

public abstract class PlanSearchResult extends SavingsPlanSearchResult {
    /**
     * Narrows a search result to one carrying a plan type, which every subclass must supply.
     */
    public abstract SavingsPlanSearchResults getPlanType();
}
