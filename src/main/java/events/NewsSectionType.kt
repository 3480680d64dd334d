package events

/** The Newsroom's sections, each with a feed of its own behind "see more". */
enum class NewsSectionType {
    EDITORIALS,
    USER_SPECIFIC,
    LATEST,
}
