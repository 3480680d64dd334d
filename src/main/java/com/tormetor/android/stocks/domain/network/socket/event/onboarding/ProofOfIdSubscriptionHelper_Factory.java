/*
 * Supplies ProofOfIdSubscriptionHelper objects built from a web socket controller, a web socket
 * subscription helper and the user session, in that order. get() resolves the three stored
 * providers and passes the results to newInstance, which invokes the helper's constructor, while
 * create only wraps this factory's constructor. No helper is cached, so each get() returns a new
 * one.
 */
package com.tormetor.android.stocks.domain.network.socket.event.onboarding;

import ks.Provider;

import websocket.WebSocketController;
import websocket.WebSocketSubscriptionHelper;

import nq.Factory;

import com.tormetor.android.stocks.user.core.UserSession;

public final class ProofOfIdSubscriptionHelper_Factory implements Factory<ProofOfIdSubscriptionHelper> {
  private final Provider<WebSocketController> webSocketControllerProvider;

  private final Provider<WebSocketSubscriptionHelper> subscriptionHelperProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Stores each provider as given, without null checks; a null provider fails only when get()
   * calls it.
   */
  public ProofOfIdSubscriptionHelper_Factory(Provider<WebSocketController> webSocketControllerProvider,
      Provider<WebSocketSubscriptionHelper> subscriptionHelperProvider,
      Provider<UserSession> userSessionProvider) {
    this.webSocketControllerProvider = webSocketControllerProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ProofOfIdSubscriptionHelper get() {
    return newInstance(webSocketControllerProvider.get(), subscriptionHelperProvider.get(), userSessionProvider.get());
  }

  public static ProofOfIdSubscriptionHelper_Factory create(
      Provider<WebSocketController> webSocketControllerProvider,
      Provider<WebSocketSubscriptionHelper> subscriptionHelperProvider,
      Provider<UserSession> userSessionProvider) {
    return new ProofOfIdSubscriptionHelper_Factory(webSocketControllerProvider, subscriptionHelperProvider, userSessionProvider);
  }

  /**
   * Constructs a helper directly from ready objects, bypassing the providers, with the same
   * argument order as get().
   */
  public static ProofOfIdSubscriptionHelper newInstance(
      WebSocketController webSocketController, WebSocketSubscriptionHelper subscriptionHelper,
      UserSession userSession) {
    return new ProofOfIdSubscriptionHelper(webSocketController, subscriptionHelper, userSession);
  }
}
