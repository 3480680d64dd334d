package com.tormetor.android.stocks.common.network.socket.subscription.account

/** What supplies the user's communication configuration as the socket sends it. */
interface CommunicationConfigurationProvider
