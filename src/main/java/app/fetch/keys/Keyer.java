/*
 * Declares one method that turns data plus l_2 options into a String key.
 */
package app.fetch.keys;

import coil.request.l_2;

public interface Keyer {
    String key(Object data, l_2 options);
}
