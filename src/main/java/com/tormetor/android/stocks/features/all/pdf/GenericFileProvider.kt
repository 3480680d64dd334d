/*
 * Subclasses FileProvider unchanged, giving a distinct provider class to register.
 */
package com.tormetor.android.stocks.features.all.pdf

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
