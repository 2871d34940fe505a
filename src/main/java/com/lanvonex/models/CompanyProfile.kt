/*
 * Turns a company JSON object into a CompanyProfile. Gson first maps the flat scalar fields by
 * their serialized names. The companion factory then fills the list fields by hand from nested
 * keys. Addresses come from JSON array text stored under "company_address", preceded by an entry
 * built from the main address and contact fields. Categories, business types, banners, gallery and
 * infrastructure images are each parsed by their own model's helper. An exception stops the
 * filling, but the Gson-mapped profile is still returned, so callers can get an object whose later
 * lists were never assigned.
 */
package com.lanvonex.models

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject

data class CompanyProfile(
    @Expose @SerializedName("company_id") var companyId: Int,
    @Expose @SerializedName("category_id") var categoryId: String,
    @Expose @SerializedName("sub_category_id") var subCategoryId: String,
    @Expose @SerializedName("business_type_id") var businessTypeId: String,
    @Expose @SerializedName("company_name") var companyName: String,
    @Expose @SerializedName("company_priority") var companyPriority: String,
    @Expose @SerializedName("website_url") var websiteUrl: String?,
    @Expose @SerializedName("company_contact_number") var companyContactNumber: String?,
    @Expose @SerializedName("company_email") var companyEmail: String?,
    @Expose @SerializedName("company_main_address") var companyMainAddress: String?,
    @Expose @SerializedName("company_register_date") var companyRegisterDate: String?,
    @Expose @SerializedName("product_range") var productRange: String?,
    @Expose @SerializedName("country_id") var countryId: String,
    @Expose @SerializedName("state_id") var stateId: String,
    @Expose @SerializedName("city_id") var cityId: String,
    @Expose @SerializedName("company_logo_image") var companyLogoImage: String?,
    @Expose @SerializedName("company_banner_image") var companyBannerImage: String?,
    @Expose @SerializedName("company_description") var companyDescription: String?,
    @Expose @SerializedName("company_advertisement_type") var companyAdvertisementType: String,
    @Expose @SerializedName("company_advertisement_period") var companyAdvertisementPeriod: String,
    @Expose @SerializedName("company_in_banner") var companyInBanner: String?,
    @Expose @SerializedName("company_in_top") var companyInTop: String,
    @Expose @SerializedName("company_status") var companyStatus: String,
    @Expose @SerializedName("company_mobile_number") var companyMobNums: String?,
) {
    // These list properties are not mapped from the payload by name; getCompanyProfileFromJson
    // assigns them from the keys company_address, category, business_types, company_banner,
    // company_gallery and company_infrastructure.
    var companyAddresses: List<CompanyAddress> = ArrayList()
    var categories: List<Category> = ArrayList()
    var businessTypes: List<CompanyProfileBusinessType> = ArrayList()
    var companyBanners: List<CompanyGallery> = ArrayList()
    var companyGallery: List<CompanyGallery> = ArrayList()
    var companyInfrastructures: List<CompanyGallery> = ArrayList()
    companion object {
        // Returns null for a null input; otherwise returns the Gson result, with list fields
        // filled as far as parsing got before any exception.
        fun getCompanyProfileFromJson(companyProfileJsonObj: JSONObject?, gson: Gson): CompanyProfile?{
            if (companyProfileJsonObj==null) return null
            // Gson reads the object through its string form, so the org.json object is serialized
            // and then parsed again.
            val objStr = companyProfileJsonObj.toString()
            val companyProfile = gson.fromJson(objStr, CompanyProfile::class.java)

            val appendValidVal: (String?, String?) -> String? = {
                    val1, val2 ->
                var finalStr : String?
                if (val1.isNullOrEmpty() && val2.isNullOrEmpty()) {
                    finalStr = null
                }
                else {
                    val str1 = if (val1.isNullOrEmpty())
                        ""
                    else
                        "$val1, "
                    finalStr = "$str1$val2"
                }
                finalStr
            }

            try {
                if (companyProfile!=null) {
                    val tmpCompanyAddresses = ArrayList<CompanyAddress>()
                    // getString throws when the key is missing, which jumps to the catch before
                    // any list is assigned; the value is array text rather than a nested array, so
                    // it is parsed separately below.
                    val companyAddressStr = companyProfileJsonObj.getString("company_address")
                    var companyAddressJsonArr: JSONArray? = JSONArray()
                    // Empty text or the literal "null" leaves the empty array in place, so with
                    // "null" the list holds at most the main-address entry.
                    if (!(companyAddressStr==null || companyAddressStr.isEmpty() || companyAddressStr=="null")) {
                        companyAddressJsonArr = JSONArray(companyAddressStr)
                    }
                    // The helper's result may be null or empty, which the check before addAll
                    // skips.
                    val companyAddress:List<CompanyAddress>? = CompanyAddress.getAddressesArr(companyAddressJsonArr, gson)
                    // The main address, if present, becomes the first entry of the address list
                    if (!(companyProfile.companyMainAddress==null || companyProfile.companyMainAddress?.isEmpty()!!)) {
                        Log.v("companyMobNums", "${companyProfile.companyMobNums} ${companyProfile.companyContactNumber}")
                        // The mobile number takes precedence: if companyMobNums is null and
                        // companyContactNumber is "555 0100", this entry carries "555 0100"; the
                        // second argument is always null here.
                        tmpCompanyAddresses.add(
                            CompanyAddress(
                                companyProfile.companyMainAddress!!,
                                null,
                                companyProfile.companyMobNums ?: companyProfile.companyContactNumber,
                                companyProfile.websiteUrl,
                                companyProfile.companyEmail
                            )
                        )
                    }
                    if (!companyAddress.isNullOrEmpty())
                        tmpCompanyAddresses.addAll(companyAddress)
                    // A main address plus two parsed entries gives a list of three, with the main
                    // address first.
                    companyProfile.companyAddresses = tmpCompanyAddresses

                    // getJSONArray throws when the key is missing or not an array; each list is
                    // assigned in turn, so a failure here leaves categories and every later list
                    // unassigned while addresses stay set.
                    val categories = Category.getCategoriesFromJsonArr(companyProfileJsonObj.getJSONArray("category"), gson)
                    if (categories!=null)
                        // A null result from the helper keeps the field's previous value; the same
                        // rule applies to each list below.
                        companyProfile.categories = categories

                    val businessTypes = CompanyProfileBusinessType.getBusinessJsonArr(companyProfileJsonObj.getJSONArray("business_types"), gson)
                    if (businessTypes!=null)
                        companyProfile.businessTypes = businessTypes

                    val tmpCompanyBanners = CompanyGallery.getCompanyGallaryFromJsonArr(companyProfileJsonObj.getJSONArray("company_banner"), gson)
                    if (tmpCompanyBanners !=null)
                        companyProfile.companyBanners = tmpCompanyBanners

                    val tmpCompanyGallery = CompanyGallery.getCompanyGallaryFromJsonArr(companyProfileJsonObj.getJSONArray("company_gallery"), gson)
                    if (tmpCompanyGallery!=null)
                        companyProfile.companyGallery = tmpCompanyGallery

                    val tmpCompanyInfrastructures = CompanyGallery.getCompanyGallaryFromJsonArr(companyProfileJsonObj.getJSONArray("company_infrastructure"), gson)
                    if (tmpCompanyInfrastructures!=null)
                        companyProfile.companyInfrastructures = tmpCompanyInfrastructures


                }
            }
            catch (e: Exception) {
                // The exception is only logged; the partly filled profile is still returned below.
                Log.v("CompanyProfile", "Exc $e")
            }
            return companyProfile
        }
    }
}
