/*
 * Holds a company gallery image record that Gson maps from JSON keys. The companion helper parses
 * an org.json array, through its string form, into a mutable list, or returns null for a null
 * array.
 */
package com.lanvonex.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

/**
 * This is a plain class rather than a data class, so equality is by reference and there is no
 * generated copy or toString.
 */
class CompanyGallery(
    @Expose
    @SerializedName("company_gallery_id")
    var companyGalleryId: Int,
    @Expose
    @SerializedName("company_id")
    var companyId: String, @Expose
    @SerializedName("company_gallery_flag")
    var companyGalleryFlag: String, @Expose
    @SerializedName("company_gallery_image")
    var companyGalleryImage: String, @Expose
    @SerializedName("company_gallery_status")
    var companyGalleryStatus: String
) {

    companion object {
        fun getCompanyGallaryFromJsonArr(
            array: JSONArray?,
            gson: Gson
        ): MutableList<CompanyGallery>? {

            return array?.let {
                gson.fromJson(
                    array.toString(),
                    Array<CompanyGallery>::class.java
                )?.toMutableList()
            } ?: null

        }
    }
}
