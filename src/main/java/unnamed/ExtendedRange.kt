/*
 * Declares an empty subclass of BaseRange that is visible only in this file and open to further
 * subclassing.
 */
package unnamed

private open class ExtendedRange : BaseRange() {

}
