/*
 * Models one fair, parsed by Gson using the server's field names, with nested country, state and
 * city objects. Identity is the pair fairId plus fairCategory, and equals, hashCode and the
 * DiffUtil item check all use that same key. Content changes are found by comparing toString
 * output. Companion helpers parse a JSON string into CompanyAddress items and an org.json array
 * into FairData items.
 */
package com.lanvonex.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.recyclerview.widget.DiffUtil
import org.json.JSONArray

data class FairData(
    @SerializedName("exhibition_fair_id")
    @Expose
    val fairId: Int,

    @SerializedName("exhibition_fair_name")
    @Expose
    val fairName: String,

    @SerializedName("exhibition_fair_date")
    @Expose
    val fairDate: String? = "",

    @SerializedName("exhibition_fair_image")
    @Expose
    val fairImage: String,

    @SerializedName("exhibition_fair_category")
    @Expose
    val fairCategory: String,

    @SerializedName("exhibition_fair_status")
    @Expose
    val fairStatus: String,

    @SerializedName("get_country")
    @Expose
    val country: Country,

    @SerializedName("get_state")
    @Expose
    val state: State,

    @SerializedName("get_city")
    @Expose
    val city: City
) {
    // Fairs are considered equal when their id and category match.
    override fun equals(other: Any?): Boolean {
        return if (other === this) true
        else {
            val fairData = other as? FairData

            (fairData != null && fairData.fairId == fairId && fairData.fairCategory == fairCategory)
        }
    }

    // Hashes the id and category that equals compares
    override fun hashCode(): Int = 31 * fairId + fairCategory.hashCode()

    companion object {
        // Item identity uses the same fairId and fairCategory key as equals, so a fair whose
        // category changes counts as one removal plus one insertion, not as an update.
        var DIFF_CALLBACK: DiffUtil.ItemCallback<FairData> = object : DiffUtil.ItemCallback<FairData>() {
            override fun areItemsTheSame(
                oldItem: FairData,
                newItem: FairData
            ): Boolean {
                return oldItem.fairId == newItem.fairId &&
                        oldItem.fairCategory == newItem.fairCategory
            }

            override fun areContentsTheSame(
                oldItem: FairData,
                newItem: FairData
            ): Boolean {
                // The overridden equals compares only fairId and fairCategory; the data class's
                // toString spells out every field, so a changed name, date or image counts.
                return oldItem.toString() == newItem.toString()
            }
        }

        fun getCompaniesFromBaseResponse(
            str: String?,
            gson: Gson
        ): List<CompanyAddress>? {
            // A null string gives null rather than an empty list. Gson also returns null for empty
            // JSON input, and the safe call passes that null through.
            if (str == null) {
                return null
            }
            return gson.fromJson(str, Array<CompanyAddress>::class.java)?.asList()
        }

        fun getFairArray(jFairArr: JSONArray?, gson: Gson): List<FairData> {
            // Starts as an empty list so that a null array gives an empty result rather than null.
            // A non-null array replaces it with the parsed list.
            var fairArr: List<FairData>? = mutableListOf()
            if (jFairArr != null) {
                fairArr = gson.fromJson(
                    jFairArr.toString(),
                    Array<FairData>::class.java
                )?.asList()
            }
            return fairArr!!
        }
    }
}
