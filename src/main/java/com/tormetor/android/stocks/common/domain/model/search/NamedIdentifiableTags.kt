package com.tormetor.android.stocks.common.domain.model.search

import search2.NamedIdentifiable

/** This item as a filter chip of [category], checked or not. */
fun NamedIdentifiable.toCheckableBasicTag(category: String?, checked: Boolean): CheckableBasicTag =
    CheckableBasicTag(BasicTag(id, name), checked, category)
