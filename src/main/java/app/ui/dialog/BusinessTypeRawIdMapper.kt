/*
 * Maps a business type to its businessTypeId, returned untyped as Any?.
 */
package app.ui.dialog

import com.lanvonex.models.BusinessType

internal object BusinessTypeRawIdMapper : (BusinessType) -> Any? {
    override operator fun invoke(p1: BusinessType): Any? {
        return p1.businessTypeId
    }
}
