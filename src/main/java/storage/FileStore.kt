package storage

/** The app's store of the files it writes and shares; the PDF viewer is handed it beside its download. */
class FileStore
