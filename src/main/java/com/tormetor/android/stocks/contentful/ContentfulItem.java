package com.tormetor.android.stocks.contentful;

/**
 * Marker interface with no members, used only to type Contentful items.
 */
public interface ContentfulItem {
}
