/*
 * Holds the fields of an enquiry, each with its request key for Gson. enquiryType takes one of the
 * two companion codes.
 */
package com.lanvonex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Enquiry(
        @SerializedName(value = "name") var name: String,
        @SerializedName(value = "email") var email: String,
        @SerializedName(value = "industry_name") var industryName: String,
        @SerializedName(value = "mobile_number") var mobNum: String,
        @SerializedName(value = "message") var message: String,
        @SerializedName(value = "your_business") @Expose var yourBusiness: String,
        @SerializedName(value = "enquiry_type") var enquiryType: String,
        @SerializedName(value = "company_id") var companyId: String,
        @SerializedName(value = "category_id") var categoryId: String
) {

    /**
     * Codes for enquiryType, kept as strings to match the field's type.
     */
    companion object {
        const val NORMAL_ENQUIRY="1"
        const val COMPANY_ENQUIRY="2"
    }
}
