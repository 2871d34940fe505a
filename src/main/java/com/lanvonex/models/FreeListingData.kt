/*
 * Carries the business details of a free listing as strings, and Gson maps each property to and
 * from a snake_case JSON key through @SerializedName. @Expose marks every property, so all of them
 * are kept when Gson is built to honour that annotation. The class holds no logic beyond its
 * custom toString.
 */
package com.lanvonex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Two keys differ from their property names: businessTypeId maps to business_type_ids, and
 * productName maps to product_field. Every property is declared as a non-null String.
 */
data class FreeListingData(
    @Expose
    @SerializedName("company_name")
    var companyName: String,
    
    @Expose
    @SerializedName("company_address")
    var companyAddress: String,

    @Expose
    @SerializedName("country_name")
    var countryName: String,
    @Expose
    @SerializedName("state_name")
    var stateName: String,
    @Expose
    @SerializedName("city_name")
    var cityName: String,
    @Expose
    @SerializedName("pincode")
    var pincode: String,

    @Expose
    @SerializedName("mobile_number")
    var mobileNumber: String,
    @Expose
    @SerializedName("telephone")
    var telephone: String,
    @Expose
    @SerializedName("email")
    var email: String,
    @Expose
    @SerializedName("website")
    var website: String,

    @Expose
    @SerializedName("category_id")
    var categoryId: String,
    @Expose
    @SerializedName("sub_category_id")
    var subCategoryId: String,
    @Expose
    @SerializedName("business_type_ids")
    var businessTypeId: String,
    @Expose
    @SerializedName("product_field")
    var productName: String
) {
    /**
     * Lists all fourteen properties in declaration order as name=value pairs inside
     * FreeListingData(...), giving a plain text dump of the whole listing.
     */
    override fun toString(): String {
        return "FreeListingData(companyName=$companyName, companyAddress=$companyAddress, countryName=$countryName, stateName=$stateName, cityName=$cityName, pincode=$pincode, mobileNumber=$mobileNumber, telephone=$telephone, email=$email, website=$website, categoryId=$categoryId, subCategoryId=$subCategoryId, businessTypeId=$businessTypeId, productName=$productName)"
    }
}
