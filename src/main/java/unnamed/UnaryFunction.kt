/*
 * Declares a one-argument function type with an explicit invoke taking a P1 and returning R.
 */
package unnamed

interface UnaryFunction<in P1, out R> : Function<R> {
 fun invoke(value: P1): R
}
