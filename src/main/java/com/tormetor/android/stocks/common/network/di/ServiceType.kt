/*
 * Seven service kinds, NONE among them, as enum constants.
 */
package com.tormetor.android.stocks.common.network.di

enum class ServiceType {
    AUTH,
    CLIENT,
    USER,
    NONE,
    KICKOFF,
    RESET_PIN,
    BNC
}
