/*
 * Abstract class with no members; subclasses inherit nothing from it.
 */
package com.tormetor.android.stocks.features.all.order.review;

public abstract class ReviewDialogBase {
}
