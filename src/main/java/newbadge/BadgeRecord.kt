package newbadge

/** A "new" badge the CMS lists for this platform, by its id. */
data class BadgeRecord(val id: String)
