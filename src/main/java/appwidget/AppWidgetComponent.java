package appwidget;

import dagger.hilt.android.components.ServiceComponent;

/** The service component that the widgets' list services and the messaging service are given. */
public interface AppWidgetComponent extends ServiceComponent {}
