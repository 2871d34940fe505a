package app.ui.dialog

import com.lanvonex.models.BusinessType

/**
 * BusinessTypeIdMapper: maps business type models to their ids.
 *  Function type: `(BusinessType) -> Int?`
 *  This mapper is used to get id of a Business Type item (Model)
 *  from the list of business types.
 */
object BusinessTypeIdMapper : ((BusinessType) -> Int?) {
    /**
     * Invokes the function types mapper.
     */
    override fun invoke(businessType: BusinessType): Int? {
        // Returns null when the id is not a number, so the mapped result may contain nulls.
        return businessType.businessTypeId.toIntOrNull()
    }
}
