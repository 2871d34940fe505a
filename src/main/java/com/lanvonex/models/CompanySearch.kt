package com.lanvonex.models

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject

/**
 * Company row from a search response, mapped by Gson. The address list is filled in after parsing,
 * from the addresses string.
 */
data class CompanySearch(
        @SerializedName(value = "company_id") @Expose var companyId: String,
        @SerializedName(value = "company_name") @Expose var companyName: String,
        @SerializedName("company_advertisement_type") @Expose var adType: String,
        @SerializedName("company_address") @Expose var addresses: String?,
        @SerializedName("website_url") @Expose var websiteUrl: String?,
        @SerializedName("company_email") @Expose var companyEmail: String?,
        @SerializedName("company_main_address") @Expose var companyMainAddress: String?,
        @SerializedName("company_contact_number") @Expose var companyContactNumber: String?
) {
    /**
     * Null until getCompaniesFromJson parses it from addresses.
     */
    var addressList: List<CompanyAddress>? = null

    // Two entries stand for the same company when their ids match.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        val search = other as? CompanySearch ?: return false
        return search.companyId == companyId
    }


    // Hashes the id alone, as equals compares it alone
    override fun hashCode(): Int {
        return companyId.hashCode()
    }


    companion object {
        const val COMPANY_ARR_SNAME = "arr_company"
        /**
         * DiffUtil matches list rows by companyId. Content is compared field by field, through the
         * data class's toString, since equals looks at the id alone.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<CompanySearch> = object : DiffUtil.ItemCallback<CompanySearch>() {
            override fun areItemsTheSame(oldItem: CompanySearch, newItem: CompanySearch): Boolean {
                return oldItem.companyId == newItem.companyId
            }

            override fun areContentsTheSame(oldItem: CompanySearch, newItem: CompanySearch): Boolean {
                return oldItem.toString() == newItem.toString()
            }
        }

        /**
         * Throws JSONException when arr_company is missing or is not an array. Returns an empty
         * list when Gson yields no array.
         */
        fun getCompaniesFromJson(jsonObject: JSONObject, gson: Gson): ArrayList<CompanySearch> {
            val jsonArray = jsonObject.getJSONArray(COMPANY_ARR_SNAME)?.toString()
            val companies = gson.fromJson(jsonArray, Array<CompanySearch>::class.java)
            val companyList = companies?.toList()
            val list = ArrayList<CompanySearch>()
            if (companyList != null) {
                val listSize = companyList.size
                for (i in 0 until listSize) {
                    val search = companyList[i]
                    // A JSON null in the array becomes a null element, which is dropped here.
                    if (search != null) {
                        // The address field holds a JSON array of the company's addresses; null or
                        // empty means none.
                        val jsonArray1 = JSONArray(search.addresses.takeUnless { it.isNullOrEmpty() } ?: "[]")
                        search.addressList = CompanyAddress.getAddressesArr(jsonArray1, gson)
                        list.add(search)
                    }
                }
            }
            return list
        }
    }
}
