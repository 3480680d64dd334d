package com.tormetor.android.stocks.contentful.services.thematicplans

import com.tormetor.android.stocks.common.domain.model.raltatec.category.ThematicPlansCategory

/** The CMS's thematic savings-plan categories, all or one. */
interface ThematicPlansService2 {
    suspend fun fetchThematicPlansCategories(): Result<List<ThematicPlansCategory>>

    suspend fun fetchThematicPlansCategory(id: String): Result<ThematicPlansCategory>
}
