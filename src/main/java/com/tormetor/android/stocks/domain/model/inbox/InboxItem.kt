/*
 * Common supertype for inbox list entries, each exposing a String id.
 */
package com.tormetor.android.stocks.domain.model.inbox

import identity.Identifiable

interface InboxItem : Identifiable {

    override val id: String

}
