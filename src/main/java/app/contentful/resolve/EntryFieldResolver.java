package app.contentful.resolve;

import com.contentful.java.cda.CDAEntry;

/**
 * Resolves a value from a Contentful entry.
 */
public interface EntryFieldResolver {
	/**
	 * Returns Object, so the field's type is not checked at this boundary.
	 */
	Object resolveField(CDAEntry entry, String fieldName);
}
