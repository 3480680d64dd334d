package app.editorials

/** The model the editorial rows are bound to (the editorials view model). */
interface EditorialsHolder
