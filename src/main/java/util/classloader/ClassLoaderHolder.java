/*
 * Keeps the class loader that loaded this class in a static constant.
 */
package util.classloader;

public abstract class ClassLoaderHolder {
    public static final ClassLoader classLoader = ClassLoaderHolder.class.getClassLoader();
}
