/*
 * Tags an order type as unavailable and carries the string resource id of the text to show;
 * equality and hashing depend solely on that id.
 */
package com.tormetor.android.stocks.features.all.order.typeselector;

public final class UnavailableOrderType extends OrderTypeBase {
  /**
   * A human-readable additional description localized resource id.
   */
  public final int textResId;

  public UnavailableOrderType(int textResId) {
    this.textResId = textResId;
  }

  @Override
  public final String toString() {
    return "Unavailable(text=" + textResId + ")";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UnavailableOrderType)) {
      return false;
    }
    UnavailableOrderType subjectType = (UnavailableOrderType) other;
    return this.textResId == subjectType.textResId;
  }

  @Override
  public final int hashCode() {
    // Returning the id keeps hashCode consistent with equals: equal ids give equal hashes.
    return this.textResId;
  }
}
