/*
 * Builds the RemoteViews factory for the portfolio widget service (type 0) or the watchlist one
 * (any other type). onCreate runs injectService first, which calls generatedComponent; that goes
 * through getComponentManager, which creates a single ServiceComponentManager under double-checked
 * locking. injectService unwraps the application component, pulls the context, money formatter,
 * controller and user session from it, and stores a new factory in the concrete subclass.
 * componentManager returns the service itself, whose generatedComponent forwards to that manager.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio;

import android.content.Context;
import android.widget.RemoteViewsService;

import app.money.format.MoneyFormatter;
import com.tormetor.android.stocks.user.core.UserSession;

import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.app.AppWidgetComponentImpl;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistAppWidgetController;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistAppWidgetService;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistRemoteViewsFactory;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistWidgetComponent;
import dagger.internal.Preconditions;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Базовый класс сервиса для виджетов портфолио и списка наблюдения.
 * Поддерживает внедрение зависимостей с использованием Hilt.
 *
 * <p>Тип 0 соответствует сервису портфолио, остальные значения — сервису списка наблюдения.</p>
 *
 * <p>Основные функции:</p>
 * <ul>
 *     <li>Внедрение зависимостей для компонентов сервиса.</li>
 *     <li>Обработка событий создания сервиса через {@link #onCreate()}.</li>
 * </ul>
 */
public abstract class PortfolioWidgetInjectingService extends RemoteViewsService implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Менеджер компонентов для внедрения зависимостей.
     */
    public volatile ServiceComponentManager componentManager;

    /**
     * Тип сервиса, для которого выполняется внедрение.
     */
    public final int type;

    /**
     * Объект блокировки для потокобезопасного доступа.
     */
    public final Object lock = new Object();

    /**
     * Флаг, указывающий, было ли выполнено внедрение зависимостей.
     */
    public boolean injected = false;

    /**
     * type is fixed here and decides which subclass injectService casts this to, so a type of 0 on
     * anything but a PortfolioAppWidgetService, or another value on anything but a
     * WatchlistAppWidgetService, throws ClassCastException in onCreate.
     */
    public PortfolioWidgetInjectingService(int type) {
        this.type = type;
    }

    /**
     * Double-checked creation for non-zero types: the first read skips the lock once a manager
     * exists, and the second read under the lock stops two threads that both saw null from making
     * two managers.
     */
    private ServiceComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    ServiceComponentManager manager;
                    switch (type) {
                        case 0:
                            manager = new ServiceComponentManager(this);
                            break;
                        default:
                            manager = new ServiceComponentManager(this);
                            break;
                    }
                    // The field is volatile, so a thread that later reads it as non-null also sees
                    // a fully constructed manager.
                    componentManager = manager;
                }
            }
        }
        return componentManager;
    }

    /**
     * Возвращает экземпляр {@link ServiceComponentManager}, который управляет зависимостями.
     * Использует двойную проверку состояния для потокобезопасного доступа.
     *
     * @return Экземпляр {@link ServiceComponentManager}.
     */
    public final ServiceComponentManager getComponentManager() {
        // Type 0 runs the same double-checked creation inline and other types delegate to
        // lazyComponentManager; both paths use one field and one lock, so a service never holds
        // more than one manager.
        switch (type) {
            case 0:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            ServiceComponentManager manager;
                            switch (type) {
                                case 0:
                                    manager = new ServiceComponentManager(this);
                                    break;
                                default:
                                    manager = new ServiceComponentManager(this);
                                    break;
                            }
                            componentManager = manager;
                        }
                    }
                }
                return componentManager;
            default:
                return lazyComponentManager();
        }
    }

    /**
     * Внедрение зависимостей в компоненты сервиса.
     * Вызывается из {@link #onCreate()}.
     */
    public final void injectService() {
        switch (type) {
            case 0:
                // injected is checked and set without the lock, before any lookup, so if a lookup
                // below throws, a later call returns at once instead of retrying.
                if (!injected) {
                    injected = true;
                    // The first generatedComponent call also creates the component manager; the
                    // cast to AppWidgetComponentImpl below needs the component to be that class.
                    PortfolioWidgetComponent sameModeAppWidgetComponent = (PortfolioWidgetComponent) generatedComponent();
                    PortfolioAppWidgetService portfolioAppWidgetService = (PortfolioAppWidgetService) this;
                    AppComponentImpl appComponentImpl = ((AppWidgetComponentImpl) sameModeAppWidgetComponent).applicationComponent;
                    Context provideAppContext = appComponentImpl.contextHolder.context;
                    // Throws if the application component holds a null context, before any
                    // provider is asked for the other dependencies.
                    Preconditions.checkNotNullFromComponent(provideAppContext);
                    MoneyFormatter moneyFormatter = (MoneyFormatter) appComponentImpl.analyticsProvider.get();
                    // The portfolio controller comes from crmProvider, while the watchlist branch
                    // uses watchlistControllerProvider; the formatter and the session come from
                    // the same providers in both branches.
                    PortfolioAppWidgetController portfolioWidgetController = (PortfolioAppWidgetController) appComponentImpl.crmProvider.get();
                    UserSession userSession = (UserSession) appComponentImpl.socketClientCache.get();

                    // The subclass's factory is assigned only here, so it stays unset until
                    // onCreate has run this method.
                    portfolioAppWidgetService.factory = new PortfolioWidgetFactory(provideAppContext, moneyFormatter, portfolioWidgetController, userSession);
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    // Mirrors type 0 step for step, except for the component and service casts,
                    // the controller provider and the factory class.
                    WatchlistWidgetComponent watchlistWidgetComponent = (WatchlistWidgetComponent) generatedComponent();
                    WatchlistAppWidgetService watchlistAppWidgetService = (WatchlistAppWidgetService) this;
                    AppComponentImpl appComponentImpl = ((AppWidgetComponentImpl) watchlistWidgetComponent).applicationComponent;
                    Context provideAppContext = appComponentImpl.contextHolder.context;
                    Preconditions.checkNotNullFromComponent(provideAppContext);
                    MoneyFormatter moneyFormatter = (MoneyFormatter) appComponentImpl.analyticsProvider.get();
                    WatchlistAppWidgetController watchlistWidgetController = (WatchlistAppWidgetController) appComponentImpl.watchlistControllerProvider.get();
                    UserSession userSession = (UserSession) appComponentImpl.socketClientCache.get();

                    watchlistAppWidgetService.factory = new WatchlistRemoteViewsFactory(provideAppContext, moneyFormatter, watchlistWidgetController, userSession);
                }
                return;
        }
    }

    /**
     * Возвращает компонент для внедрения зависимостей, используемый в сервисе.
     *
     * @return Экземпляр компонента зависимостей.
     */
    @Override
    public final Object generatedComponent() {
        // Both branches forward to the manager from getComponentManager, so the component comes
        // from the ServiceComponentManager bound to this service.
        switch (type) {
            case 0:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Возвращает менеджер компонентов, управляющий зависимостями.
     *
     * @return Экземпляр {@link ServiceComponentManager}.
     */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Returns the service itself, so a caller holding the manager reaches the component
        // through generatedComponent above.
        switch (type) {
            case 0:
                return this;
            default:
                return this;
        }
    }

    /**
     * Жизненный цикл сервиса. Внедряет зависимости при создании сервиса.
     */
    @Override
    public final void onCreate() {
        // Injection runs before super.onCreate, so the factory exists before the base service's
        // own creation logic runs; both branches are identical.
        switch (type) {
            case 0:
                injectService();
                super.onCreate();
                return;
            default:
                injectService();
                super.onCreate();
                return;
        }
    }
}
