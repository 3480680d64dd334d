/*
 * Base for screen events: a name plus an optional parameter Bundle, both fixed at construction.
 */
package app.analytics.events;

import android.os.Bundle;

public abstract class ScreenEvent {
    public final String name;

    public final Bundle params;

    public ScreenEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
