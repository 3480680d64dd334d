/*
 * Named content entries, each tied to a fixed kebab-case slug string.
 */
package com.tormetor.android.stocks.common.domain.model.contentful

enum class ContentSlug(val slug: String) {
    PopularStocks("popular-stocks"),
    GrowthPlan("growth-plan"),
    ModeratePlan("moderate-plan"),
    ConservativePlan("conservative-plan")
}
