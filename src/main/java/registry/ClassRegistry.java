/*
 * Holds static values set at class load: a RegistryEntry built with 0, that class's name, and a
 * shared instance.
 */
package registry;

import registry.entry.RegistryEntry;

public final class ClassRegistry {
    public static final RegistryEntry helper = new RegistryEntry(0);
    public static final String className = RegistryEntry.class.getName();
    public static final ClassRegistry INSTANCE = new ClassRegistry();
}
