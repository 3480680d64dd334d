package com.tormetor.android.stocks.features.all.appwidget.portfolio;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.tormetor.android.stocks.user.core.UserSession;

import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistAppWidgetController;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistAppWidgetProvider;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistWidgetEntryPoint;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Базовый класс для виджетов портфолио и списка наблюдения с поддержкой внедрения зависимостей (DI) через Hilt.
 * Наследуется от {@link AppWidgetProvider} и внедряет зависимости при получении широковещательных сообщений.
 *
 * <p>Тип 0 соответствует виджету портфолио, остальные значения — виджету списка наблюдения.</p>
 */

public abstract class PortfolioWidgetInjectingProvider extends AppWidgetProvider {

    /**
     * Тип виджета, для которого выполняется внедрение.
     */
    public final int type;

    /**
     * Индикатор успешного внедрения зависимостей.
     * Используется для предотвращения повторного внедрения.
     */
    public volatile boolean injected = false;

    /**
     * Объект для синхронизации в многопоточной среде.
     */
    public final Object lock = new Object();

    /**
     * With type 0, inject casts this to PortfolioAppWidgetProvider; with any other value, to
     * WatchlistAppWidgetProvider. A mismatching subclass throws ClassCastException.
     */
    public PortfolioWidgetInjectingProvider(int type) {
        this.type = type;
    }

    private void injectWatchlist(Context context) {
        // Double-checked locking: the volatile flag lets later calls skip the lock, and the second
        // check stops two threads from both injecting.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    WatchlistWidgetEntryPoint entryPoint = (WatchlistWidgetEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                    WatchlistAppWidgetProvider watchlistAppWidgetProvider = (WatchlistAppWidgetProvider) this;
                    AppComponentImpl appComponentImpl = (AppComponentImpl) entryPoint;
                    watchlistAppWidgetProvider.controller = (WatchlistAppWidgetController) appComponentImpl.watchlistControllerProvider.get();
                    watchlistAppWidgetProvider.userSession = (UserSession) appComponentImpl.socketClientCache.get();
                    // The flag is set only after both fields are assigned, so a thread that sees
                    // true also sees them, and a lookup that throws leaves it false for a retry.
                    injected = true;
                }
            }
        }
    }

    /**
     * Метод для инициализации и внедрения зависимостей контроллера и сессии пользователя.
     * Этот метод гарантирует, что зависимости будут внедрены только один раз.
     *
     * @param context Контекст, используемый для получения зависимостей через EntryPoint.
     */
    public final void inject(Context context) {
        switch (type) {
            case 0:
                if (!injected) {
                    synchronized (lock) {
                        if (!injected) {
                            PortfolioWidgetEntryPoint entryPoint = (PortfolioWidgetEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                            PortfolioAppWidgetProvider portfolioAppWidgetProvider = (PortfolioAppWidgetProvider) this;
                            AppComponentImpl appComponentImpl = (AppComponentImpl) entryPoint;
                            portfolioAppWidgetProvider.controller = (PortfolioAppWidgetController) appComponentImpl.crmProvider.get();
                            portfolioAppWidgetProvider.userSession = (UserSession) appComponentImpl.socketClientCache.get();
                            // Same ordering as in injectWatchlist: the flag becomes true only
                            // after both assignments.
                            injected = true;
                        }
                    }
                }
                return;
            default:
                injectWatchlist(context);
                return;
        }
    }

    /**
     * Метод, вызываемый при получении широковещательных сообщений.
     * Внедряет зависимости контроллера и сессии пользователя, а затем вызывает
     * реализацию базового класса {@link AppWidgetProvider}.
     *
     * @param context Контекст, используемый для работы с широковещательными сообщениями.
     * @param intent  Широковещательное сообщение, полученное приложением.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Both branches run the same steps, and inject itself handles the type split.
        switch (type) {
            case 0:
                // Injection runs before super.onReceive because the base class dispatches to
                // onUpdate and the other callbacks, which read controller and userSession.
                inject(context);
                super.onReceive(context, intent);
                return;
            default:
                inject(context);
                super.onReceive(context, intent);
                return;
        }
    }
}
