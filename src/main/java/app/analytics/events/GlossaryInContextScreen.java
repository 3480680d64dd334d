/*
 * Screen event named glossary_in_context, built with a null parameter bundle.
 */
package app.analytics.events;

public final class GlossaryInContextScreen extends ScreenEvent {
    
    public GlossaryInContextScreen() {
        super("glossary_in_context", null);
    }
}
