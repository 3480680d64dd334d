package app.session

/**
 * A resource that is held while work is pending (see resource.refcount.ResourceCounter).
 */
interface ResourceHolder
