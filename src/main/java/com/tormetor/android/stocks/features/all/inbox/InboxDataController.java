/*
 * Relays inbox events from an InboxSubscriptionHelper to a handler that can be swapped at any
 * time. The constructor registers one callback on the helper, and that callback reads the current
 * handler on every event. Replacing or clearing the handler therefore needs no re-registration.
 * The handler is held by an ObservablePropertyBinder delegate, reached through the single
 * KProperty in $$delegatedProperties.
 */
package com.tormetor.android.stocks.features.all.inbox;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder;
import com.tormetor.android.stocks.features.all.common.inbox.InboxSubscriptionHelper;

import app.inbox.model.Inbox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class InboxDataController {

    public final InboxSubscriptionHelper inboxModel;

    // Delegate backing the eventHandler property
    public final ObservablePropertyBinder subscription;
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(InboxDataController.class, "eventHandler", "getEventHandler()Lkotlin/jvm/functions/Function1;", 0))};

    public InboxDataController(InboxSubscriptionHelper inboxSubscriptionHelper) {
        this.inboxModel = inboxSubscriptionHelper;
        // Assigned before the callback is registered, so an event delivered at once still finds
        // the delegate; the null initial value means no handler at first.
        this.subscription = new ObservablePropertyBinder(6, null, this);
        inboxSubscriptionHelper.setEventCallback(inbox -> {
            Function1<Inbox, Unit> handler = getEventHandler();
            // With no handler set, the event is dropped rather than queued.
            if (handler != null) {
                handler.invoke(inbox);
            }
            return Unit.INSTANCE;
        });
    }

    /** Receives each inbox event while set; setting it turns the inbox subscription on or off. */
    @SuppressWarnings("unchecked")
    public final Function1<Inbox, Unit> getEventHandler() {
        return (Function1<Inbox, Unit>) subscription.getValue(this, $$delegatedProperties[0]);
    }

    @SuppressWarnings("unchecked")
    public final void setEventHandler(Function1<Inbox, Unit> handler) {
        subscription.setValue(this, $$delegatedProperties[0], handler);
    }
}
