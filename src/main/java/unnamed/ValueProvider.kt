/*
 * Declares a source that returns a ProvidedValue whenever provide is called.
 */
package unnamed

interface ValueProvider {
 fun provide():ProvidedValue
}
