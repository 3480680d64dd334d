package logging

/** The app logs through SLF4J, bound to java.util.logging (see app.logging2.LogConfigurator). */
typealias Logger = org.slf4j.Logger

typealias AppLogger = org.slf4j.Logger
