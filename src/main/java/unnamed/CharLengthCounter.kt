package unnamed

/**
 * Counts characters as the user sees them: a surrogate pair (an emoji) counts once.
 */
object CharLengthCounter {

    fun count(text: String): Int = text.codePointCount(0, text.length)

    /** The first [max] counted characters of [text]. */
    fun truncate(text: String, max: Int): String {
        if (max <= 0) return ""
        if (count(text) <= max) return text
        return text.substring(0, text.offsetByCodePoints(0, max))
    }
}
