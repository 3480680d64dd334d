/*
 * An abstract class with no members, usable only as a supertype.
 */
package com.tormetor.android.stocks.features.raltatec.review;

public abstract class SavingsPlanReviewBase {
}
