/*
 * Creates RenravoSubscriptionHelper objects from the user session, a web socket controller and a
 * web socket subscription helper. get() resolves the three stored providers and forwards their
 * results to newInstance, which calls the helper's constructor; create merely wraps this factory's
 * constructor. Each get() yields a new helper, since this factory keeps no instance.
 */
package com.tormetor.android.stocks.domain.network.socket.event.renravo;

import ks.Provider;

import websocket.WebSocketController;
import websocket.WebSocketSubscriptionHelper;

import nq.Factory;

import com.tormetor.android.stocks.user.core.UserSession;

/**
 * Builds a RenravoSubscriptionHelper. Unlike the onboarding factories, UserSession comes
 * first throughout this class.
 */
public final class RenravoSubscriptionHelper_Factory implements Factory<RenravoSubscriptionHelper> {
  /**
   * The three final provider fields are set once by the constructor and read only in get().
   */
  private final Provider<UserSession> userSessionProvider;

  private final Provider<WebSocketController> webSocketControllerProvider;

  private final Provider<WebSocketSubscriptionHelper> subscriptionHelperProvider;

  public RenravoSubscriptionHelper_Factory(Provider<UserSession> userSessionProvider,
      Provider<WebSocketController> webSocketControllerProvider,
      Provider<WebSocketSubscriptionHelper> subscriptionHelperProvider) {
    this.userSessionProvider = userSessionProvider;
    this.webSocketControllerProvider = webSocketControllerProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public RenravoSubscriptionHelper get() {
    // Providers are resolved session first, then controller, then subscription helper, so if one
    // throws, the later ones are not called.
    return newInstance(userSessionProvider.get(), webSocketControllerProvider.get(), subscriptionHelperProvider.get());
  }

  public static RenravoSubscriptionHelper_Factory create(
      Provider<UserSession> userSessionProvider,
      Provider<WebSocketController> webSocketControllerProvider,
      Provider<WebSocketSubscriptionHelper> subscriptionHelperProvider) {
    return new RenravoSubscriptionHelper_Factory(userSessionProvider, webSocketControllerProvider, subscriptionHelperProvider);
  }

  /**
   * The order here must match the RenravoSubscriptionHelper constructor, which differs from
   * the onboarding helpers.
   */
  public static RenravoSubscriptionHelper newInstance(UserSession userSession,
      WebSocketController webSocketController, WebSocketSubscriptionHelper subscriptionHelper) {
    return new RenravoSubscriptionHelper(userSession, webSocketController, subscriptionHelper);
  }
}
