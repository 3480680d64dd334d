/*
 * Groups stories as one InboxItem whose id is the same constant for every instance.
 */
package com.tormetor.android.stocks.domain.model.inbox

import com.tormetor.android.stocks.domain.model.experimental.story.Story

data class InboxStories(val stories: List<Story>) : InboxItem {
    override val id = "InboxStoriesRV"
}
