package com.tormetor.android.stocks.features.all.news

/** The header of one of the Newsroom's sections, whose "see more" opens that section's feed. */
sealed interface NewsSectionHeader : TitledNews
