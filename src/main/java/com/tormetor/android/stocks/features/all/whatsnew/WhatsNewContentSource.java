/*
 * Implements WhatsNewContentContract by keeping the ContentfulService it is constructed with in a
 * public final field.
 */
package com.tormetor.android.stocks.features.all.whatsnew;

import com.tormetor.android.stocks.contentful.ContentfulService;
import com.tormetor.android.stocks.contentful.ContentfulService;

public final class WhatsNewContentSource implements WhatsNewContentContract {
    public final ContentfulService contentfulSource;

    public WhatsNewContentSource(ContentfulService contentfulService) {
        this.contentfulSource = contentfulService;
    }
}
