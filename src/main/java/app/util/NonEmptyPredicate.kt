/*
 * A stateless predicate that accepts any string of length one or more; " " passes and "" fails.
 */
package app.util

object NonEmptyPredicate: (String) -> Boolean {

    override fun invoke(it: String): Boolean {
        return (it.length > 0)
    }

}
