/*
 * Collector that pushes badge counts from an upstream flow into one of two state holders on its
 * owning BadgeUseCase. Kind 0 takes each emitted number and stores its int value as the chat
 * count. Other kinds take each emitted list, let BadgeUseCase.countInboxBadges reduce it to a
 * count, and store that as the inbox count. Each emission returns Unit directly and never
 * suspends.
 */
package com.tormetor.android.stocks.features.all.common.badge;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.t2_2;

public final class BadgeCountCollector implements i_2 {
    // 0 forwards the chat badge count, any other value counts inbox badges from a list
    public final int kind;
    public final BadgeUseCase owner;

    public BadgeCountCollector(BadgeUseCase badgeUseCase, int kind) {
        this.kind = kind;
        this.owner = badgeUseCase;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.d_2 continuation) {
        Unit unit = Unit.a;
        switch (kind) {
            case 0: {
                int intValue = ((Number) value).intValue();
                owner.chatBadgeCountState.k(new Integer(intValue));
                return unit;
            }
            default: {
                List list = (List) value;
                t2_2 inboxBadgeCountState = owner.inboxBadgeCountState;
                int count = BadgeUseCase.countInboxBadges(owner, list);
                inboxBadgeCountState.k(new Integer(count));
                return unit;
            }
        }
    }
}
