/*
 * Screen event whose reported name depends on the constructor; each overload passes a fixed name
 * and optional parameters to ScreenEvent.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class CuratedListEvent : ScreenEvent {
    constructor() : super("about", null)
    constructor(id: String) : super(
        "crypto_prop_terms_and_conditions_item",
        ComposeUtils.toBundle("id" to id)
    )

    /**
     * Both values are nullable and passed unchanged; the filter list goes under checked_filters.
     */
    constructor(listName: String?, selectedFilters: List<String>?) : super(
        "curated_list",
        ComposeUtils.toBundle("list_name" to listName, "checked_filters" to selectedFilters)
    )
}
