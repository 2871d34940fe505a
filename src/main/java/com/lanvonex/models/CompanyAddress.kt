/*
 * Holds a company's contact details as nullable strings that Gson maps from JSON keys. The
 * companion helper parses an org.json array, through its string form, into a mutable list. It
 * returns null rather than an empty list when the array is null.
 */
package com.lanvonex.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

data class CompanyAddress(


    @Expose
    @SerializedName("address")
    var address: String?,

    @Expose
    @SerializedName("telephone_number")
    var phnNumbers: String? = null,

    @Expose
    @SerializedName("mobile_number")
    var mobNumbers: String? = null,

    @Expose
    @SerializedName("website_link")
    var siteLinks: String? = null,

    @Expose
    @SerializedName("email")
    var emails: String? = null
) {

    companion object {
        fun getAddressesArr(array: JSONArray?, gson: Gson): MutableList<CompanyAddress>? {

            // Both a null array and a null Gson result end up returning null.
            return array?.let {
                gson.fromJson(
                    array.toString(),
                    Array<CompanyAddress>::class.java
                )
                    ?.toMutableList()
            } ?: null

        }

    }
}
