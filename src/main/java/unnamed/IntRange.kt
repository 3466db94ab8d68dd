/*
 * Defines a closed Int range with step 1 whose start and endInclusive mirror first and last, and
 * whose equality treats all empty ranges alike.
 */
@file:Suppress("INVISIBLE_REFERENCE") // IntProgression's constructor is internal to kotlin-stdlib
package unnamed

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1),ClosedRange<Int> {

    override fun equals(other: Any?) = other is IntRange && ((isEmpty() && other.isEmpty()) ||
            (first == other.first && last == other.last))

    /**
     * Every empty range hashes to -1 to match equals, which counts any two empty ranges as equal,
     * for example 1..0 and 5..3.
     */
    override fun hashCode() = if (isEmpty()) -1 else 31 * first + last

    override fun isEmpty() = first > last

    override fun toString() = "$first..$last"

    companion object {
        /**
         * 1..0 is empty because first is greater than last.
         */
        private val EMPTY = IntRange(1, 0)

        val empty: IntRange
            get() = EMPTY
    }

    override val start: Int
        get() = first

    override val endInclusive: Int
        get() = last
}
