/*
 * An abstract class with no members, usable only as a supertype.
 */
package com.tormetor.android.stocks.features.all.portfolio.position;

public abstract class PositionItem {
}
