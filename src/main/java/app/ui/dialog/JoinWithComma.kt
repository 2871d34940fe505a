/*
 * Joins two optional parts with ", " and skips an empty side. ("A", "B") gives "A, B", (null, "B")
 * gives "B", and two empty sides give null.
 */
package app.ui.dialog

    object JoinWithComma : Function2<String?, String?, String?> {
        override fun invoke(prevD: String?, placeD: String?): String? =
            if (prevD.isNullOrEmpty() && placeD.isNullOrEmpty()) null else {
                val prefix = if (prevD.isNullOrEmpty()) "" else "$prevD, "
                if (placeD.isNullOrEmpty()) prevD else "$prefix$placeD"
            }
    }
