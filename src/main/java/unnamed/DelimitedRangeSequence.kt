/*
 * Lazily splits a character sequence into the index ranges between delimiter matches, which a
 * caller-supplied search function finds. Each iterator keeps its own cursor and computes one range
 * ahead in calcNext. hasNext and next share that cached range through a three-valued state.
 */
package unnamed

private class DelimitedRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        private var currentRangeStart: Int = startIndex.coerceIn(0, input.length)
        private var currentEndIndex: Int = currentRangeStart
        private var nextItem: IntRange? = null
        private var counter = 0

        // For input "a,b" with a match of (1, 1), the first call yields 0..0 and moves the start
        // to 2. The second finds no match and yields 2..2, and the third marks the sequence done.
        private fun calcNext() {
            if (currentEndIndex < 0) {
                this.nextState = 0
                nextItem = null
            } else {
                // With a positive limit, the limit-th range takes all remaining input, so at most
                // limit ranges come out.
                if (limit > 0 && ++counter >= limit || currentEndIndex > input.length) {
                    nextItem = currentRangeStart..input.lastIndex
                    currentEndIndex = -1
                } else {
                    val match = input.getNextMatch(currentEndIndex)
                    if (match == null) {
                        nextItem = currentRangeStart..input.lastIndex
                        currentEndIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = currentRangeStart until index
                        currentRangeStart = index + length
                        // An empty match moves the search one index past it, so the same empty
                        // match is not found again at that index.
                        currentEndIndex = currentRangeStart + (if (length == 0) 1 else 0)
                    }
                }
                this.nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            nextState = -1
            return result as IntRange
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
