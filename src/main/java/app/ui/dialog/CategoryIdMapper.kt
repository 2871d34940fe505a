/*
 * Maps a Category to its categoryId wherever a (Category) -> String is expected.
 */
package app.ui.dialog

import com.lanvonex.models.Category

object CategoryIdMapper : (Category) -> String {
    override fun invoke(category: Category): String {
        return category.categoryId
    }
}
