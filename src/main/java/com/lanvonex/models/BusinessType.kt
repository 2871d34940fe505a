/*
 * Maps a business type record from snake_case JSON keys onto Kotlin properties; the Expose marks
 * matter only to a Gson built to skip unmarked fields.
 */
package com.lanvonex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BusinessType(@Expose @SerializedName("business_type_id")var businessTypeId: String,
                        @Expose @SerializedName("business_type_name")var businessTypeName: String,
                        @Expose @SerializedName("category_id")var categoryId: String,
                        @Expose @SerializedName("business_type_status")var businessTypeStatus: String,
                        @Expose @SerializedName("created_at")var createdAt: String,
                        @Expose @SerializedName("updated_at")var updatedAt: String) {

    /**
     * Returning only the name makes string templates and views that render the object show just
     * that name.
     */
    override fun toString(): String {
        return businessTypeName
    }
}
