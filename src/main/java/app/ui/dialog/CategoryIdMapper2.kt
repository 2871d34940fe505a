/*
 * Maps a category to its categoryId, returned untyped as Any?.
 */
package app.ui.dialog

import com.lanvonex.models.Category

internal object CategoryIdMapper2 : (Category) -> Any? {
    override operator fun invoke(p1: Category): Any? {
        return p1.categoryId
    }
}
