/*
 * Empty abstract base class with no members.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose;

public abstract class GlossaryComposeBase {
}
