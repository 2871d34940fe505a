/*
 * Holds a business type's id and name, and toString returns only the name, so anything that calls
 * toString shows just the name. The companion turns an org.json array into a list by passing its
 * string form to Gson.
 */
package com.lanvonex.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

data class CompanyProfileBusinessType(

        @Expose
        @SerializedName("business_type_id")
        var businessTypeId: String,

        @Expose
        @SerializedName("business_type_name")
        var businessTypeName: String
) {
    override fun toString(): String {
        return businessTypeName
    }

    companion object {
        fun getBusinessJsonArr(items: JSONArray?, gson: Gson): List<CompanyProfileBusinessType>? {
            if (items == null) {
                return null
            }

            val arr = gson.fromJson(items.toString(), Array<CompanyProfileBusinessType>::class.java)

            // Null when Gson yields null; otherwise the list wraps the parsed array.
            return arr?.asList()

        }
    }
}
