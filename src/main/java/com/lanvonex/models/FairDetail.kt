/*
 * Holds the full detail of one fair, built from an org.json object in two steps. First Gson maps
 * the flat fields by their server names. Then the banner and gallery arrays are parsed separately
 * into FairGallery lists and assigned to the two list properties. Those properties are not
 * constructor parameters and carry no serialized name, so only getFairDetailFromJson fills them.
 */
package com.lanvonex.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class FairDetail(
    @SerializedName("exhibition_fair_id")
    @Expose
    var fairId: Int,

    @SerializedName("exhibition_fair_name")
    @Expose
    var fairName: String,

    @SerializedName("exhibition_fair_number")
    @Expose
    var fairNumber: String,

    @SerializedName("country_id")
    @Expose
    var countryId: String,

    @SerializedName("state_id")
    @Expose
    var stateId: String,

    @SerializedName("city_id")
    @Expose
    var cityId: String,

    @SerializedName("exhibition_fair_date")
    @Expose
    var fairDate: String,

    @SerializedName("exhibition_fair_image")
    @Expose
    var fairImage: String,

    @SerializedName("exhibition_fair_category")
    @Expose
    var fairCategory: String,

    @SerializedName("exhibition_fair_description")
    @Expose
    var fairDescription: String,

    @SerializedName("organiser_address")
    @Expose
    var organiserAddress: String,

    @SerializedName("organiser_number")
    @Expose
    var organiserNumber: String,

    @SerializedName("organiser_website_link")
    @Expose
    var organiserWebsiteLink: String,

    @SerializedName("organiser_email")
    @Expose
    var organiserEmail: String,

    @SerializedName("exhibition_fair_status")
    @Expose
    var fairStatus: String
) {
    var fairBanners: List<FairGallery> = mutableListOf()
    var fairGallery: List<FairGallery> = mutableListOf()

    companion object {
        fun getFairDetailFromJson(json: JSONObject?, gson: Gson): FairDetail? {
            if (json == null) return null

            val fairDetail: FairDetail? = gson.fromJson(
                json.toString(),
                FairDetail::class.java
            )
            if (fairDetail == null) {
                return null
            }

            val fairBanarr = FairGallery.getFairGallaryFromJsonArr(
                json.getJSONArray("exhibition_banner"),
                gson
            )
            // Only a non-null parse replaces the list. A missing key never reaches this point,
            // because getJSONArray throws JSONException when the key is absent or is not an array.
            if (fairBanarr != null) {
                fairDetail.fairBanners = fairBanarr
            }
            // Repeats the banner steps for exhibition_gallery into fairGallery. The banner array
            // is read first, so an exception there stops the gallery from being read.
            val fairGallerryarr = FairGallery.getFairGallaryFromJsonArr(
                json.getJSONArray("exhibition_gallery"),
                gson
            )
            if (fairGallerryarr != null) {
                fairDetail.fairGallery = fairGallerryarr
            }
            return fairDetail
        }
    }
}
