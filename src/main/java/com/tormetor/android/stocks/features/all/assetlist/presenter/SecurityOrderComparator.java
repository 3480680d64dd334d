/*
 * Sorts Security objects into the order their ids take in a reference list, by comparing each id's
 * index in that list.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter;

import com.tormetor.android.stocks.common.domain.model.security.Security;

import java.util.Comparator;
import java.util.List;

/* Orders securities by the position of their id in the given list. */
public final class SecurityOrderComparator implements Comparator {
    public final int mode;
    public final List orderedIds;

    public SecurityOrderComparator(List list, int i) {
        this.mode = i;
        this.orderedIds = list;
    }

    @Override // java.util.Comparator
    public final int compare(Object security, Object security2) {
        int i = this.mode;
        List list = this.orderedIds;
        switch (i) {
            case 0:
                // indexOf gives -1 for an id absent from the list, so such securities sort before
                // every listed one; with ids [x, y], comparing y to x is compare(1, 0) = 1.
                // Non-Security arguments throw ClassCastException.
                return Integer.compare(list.indexOf(((Security) security).getId()), list.indexOf(((Security) security2).getId()));
            default:
                return Integer.compare(list.indexOf(((Security) security).getId()), list.indexOf(((Security) security2).getId()));
        }
    }
}
