/*
 * Reports whether the categories state currently holds at least one tag, reading its value on each
 * call.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.search.Tag

private class CategoriesNotEmpty(
  private val categoriesListState: State<List<Tag>>,
) : () -> Boolean {
  override fun invoke(): Boolean = categoriesListState.value.isNotEmpty()
}
