package unnamed

/** What a [ValueProvider] hands out: the value it produced. */
class ProvidedValue(val value: Any?)
