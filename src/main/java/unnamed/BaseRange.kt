package unnamed

/** The open base that range classes of this package extend. */
open class BaseRange
