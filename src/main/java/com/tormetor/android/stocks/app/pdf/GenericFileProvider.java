/*
 * Subclasses FileProvider without adding or overriding any members.
 */
package com.tormetor.android.stocks.app.pdf;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
