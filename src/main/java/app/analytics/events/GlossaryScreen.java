/*
 * Screen event named glossary, built with a null parameter bundle.
 */
package app.analytics.events;

public final class GlossaryScreen extends ScreenEvent {
    
    public GlossaryScreen() {
        super("glossary", null);
    }
}
