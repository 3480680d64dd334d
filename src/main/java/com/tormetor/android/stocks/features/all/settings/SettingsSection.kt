/*
 * Pairs a settings section header with its list of menu items.
 */
package com.tormetor.android.stocks.features.all.settings

import app.chart.formatting.ResourceSectionHeader

/**
 * Equality compares the header and the items list by value.
 */
data class SettingsSection(val sectionHeader: ResourceSectionHeader, val menuItems: List<MenuItemIdentifiable>)
