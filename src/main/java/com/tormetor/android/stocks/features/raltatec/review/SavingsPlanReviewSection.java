/*
 * Each review section subclass must supply the label text it shows.
 */
package com.tormetor.android.stocks.features.raltatec.review;

public abstract class SavingsPlanReviewSection {
    public abstract String getLabel();
}
