/*
 * Holds one company listing that Gson fills from snake_case JSON keys through the @SerializedName
 * fields. A listing's identity is its company id plus category id: equals, hashCode and DiffUtil's
 * areItemsTheSame all compare that pair. areContentsTheSame compares the generated toString, so a
 * change in any constructor field counts as changed content. The companion also turns a JSON array
 * string into a list of CompanyAddress.
 */
package com.lanvonex.models

import com.google.gson.JsonArray
import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONException

data class CompanyListingData(

        @Expose
        @SerializedName("company_id")
        var companyId: Int,

        @Expose
        @SerializedName("category_id")
        var categoryId: String,

        @Expose
        @SerializedName("sub_category_id")
        var subCategoryId: String,

        @Expose
        @SerializedName("business_type_id")
        var businessTypeId: String,

        @Expose
        @SerializedName("company_name")
        var companyName: String,

        @Expose
        @SerializedName("company_priority")
        var companyPriority: String,

        @Expose
        @SerializedName("website_url")
        var websiteUrl: String,

        @Expose
        @SerializedName("company_contact_number")
        var companyContactNumber: String?,

        @Expose
        @SerializedName("company_email")
        var companyEmail: String,

        @Expose
        @SerializedName("company_main_address")
        var companyMainAddress: String?,

        @Expose
        @SerializedName("company_register_date")
        var companyRegisterDate: String,

        @Expose
        @SerializedName("state_id")
        var stateId: String,

        @Expose
        @SerializedName("city_id")
        var cityId: String,

        @Expose
        @SerializedName("company_logo_image")
        var companyLogoImage: String,

        @Expose
        @SerializedName("company_advertisement_type")
        var companyAdvertisementType: String,

        @Expose
        @SerializedName("company_address")
        var companyAddress: String?,

        @Expose
        @SerializedName("company_status")
        var companyStatus: String,

        @Expose
        @SerializedName("company_city")
        var citiesList: List<City>?,

        @Expose
        @SerializedName("company_mobile_number")
        var companyMobileNumber: String?

) {
    // Declared in the class body, so the data class's generated toString leaves it out, and
    // areContentsTheSame does not see changes to it.
    var strCityNames: String = ""

    // Copies the Gson array into org.json by way of its string form, then joins each element's
    // get_city.city_name with ", ". For example, two entries "A" and "B" give "A, B", and an empty
    // array gives "".
    private fun convertCityArrToNames(arrayOfCities: JsonArray): String {

        var retString = ""

        try {
            val parentArr = JSONArray(arrayOfCities.toString())

            for (i in 0 until parentArr.length()) {
                retString += parentArr.getJSONObject(i).getJSONObject("get_city").getString("city_name")
                // Adds the separator only between names, so the result has no trailing ", ".
                if (i < parentArr.length() - 1) {
                    retString += ", "
                }
            }

            return retString
        } catch (e: JSONException) {
            // A missing key or a non-object element ends the loop here, and the names gathered so
            // far are returned; failing on the second entry leaves "A, ".
            Log.v("CompanyListingData", "Err " + e.message)
        }
        return retString
    }



    companion object {

        /**
         * Returns null when items is null or when Gson yields null. Malformed JSON is not caught
         * here, so Gson's exception reaches the caller.
         */
        fun getCompaniesFromBaseResponse(items: String?, gson: Gson): List<CompanyAddress>? {
            if (items == null) {
                return null
            }

            val mArr = gson.fromJson(items, Array<CompanyAddress>::class.java)

            return if (mArr != null) mArr.asList() else null

        }

        var DIFF_CALLBACK: DiffUtil.ItemCallback<CompanyListingData> = object : DiffUtil.ItemCallback<CompanyListingData>() {

            override fun areItemsTheSame(oldItem: CompanyListingData, newItem: CompanyListingData): Boolean {

                // Uses the same id pair as equals, so a listing whose category changes is treated
                // as a new item, not an update.
                return oldItem.companyId == newItem.companyId && oldItem.categoryId == newItem.categoryId
            }

            override fun areContentsTheSame(oldItem: CompanyListingData,
                                            newItem: CompanyListingData): Boolean {
                // The overridden equals compares only the ids; the data class's toString spells
                // out every field, so any changed field counts.
                return oldItem.toString() == newItem.toString()
            }
        }
    }


    // Two listings are equal when company id and category id match
    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        // as? gives null for null or for any other type, so those cases return false before the
        // ids are read.
        val otherData: CompanyListingData = (other as? CompanyListingData) ?: return false
        return otherData.companyId == this.companyId && otherData.categoryId == this.categoryId
    }

    // Hashes the same two ids that equals compares
    override fun hashCode(): Int = 31 * companyId + categoryId.hashCode()
}
