/*
 * Gets a LayoutInflater from the parent view's context, so inflated headers use that context's
 * theme.
 */
package com.tormetor.android.stocks.features.all.guide

import android.view.LayoutInflater
import android.view.ViewGroup

object SectionHeaderViewInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
