package contentful.rich

/** The entry field that fills this constructor parameter (read by ContentfulMapper). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class SerializedName(val serializedKey: String)

/** Marks the constructor parameter that gets the entry's id instead of a field value. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ResourceId
