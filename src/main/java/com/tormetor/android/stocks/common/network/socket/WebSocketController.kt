package com.tormetor.android.stocks.common.network.socket

/** The app's one websocket controller. */
internal typealias WebSocketController = WebSocketControllerImpl
