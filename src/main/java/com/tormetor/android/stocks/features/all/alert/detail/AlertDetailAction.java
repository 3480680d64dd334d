/*
 * Two shared AlertDetailEvent instances, Primary and Secondary, with no fields; they differ only
 * by identity.
 */
package com.tormetor.android.stocks.features.all.alert.detail;

public final class AlertDetailAction implements AlertDetailEvent {
    public static final AlertDetailAction Primary = new AlertDetailAction();
    public static final AlertDetailAction Secondary = new AlertDetailAction();
}
