/*
 * Models one image entry of a fair, used for both banners and gallery items, and parses org.json
 * arrays of such entries through Gson.
 */
package com.lanvonex.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

data class FairGallery(
    @SerializedName("exhibition_fair_gallery_id")
    @Expose
    var fairGalleryId: String,

    @SerializedName("exhibition_fair_id")
    @Expose
    var fairId: String,

    @SerializedName("exhibition_fair_gallery_flag")
    @Expose
    var fairGalleryFlag: String,

    @SerializedName("exhibition_fair_gallery_image")
    @Expose
    var fairGalleryImage: String,

    @SerializedName("exhibition_fair_gallery_status")
    @Expose
    var fairGalleryStatus: String
) {

    /**
     * Compares all five properties, as a generated data-class equals would. hashCode is still the
     * generated one over those same fields, so equal objects get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is FairGallery) {
            val fairGallery = other
            return fairGalleryId == fairGallery.fairGalleryId && fairId == fairGallery.fairId && fairGalleryFlag == fairGallery.fairGalleryFlag && fairGalleryImage == fairGallery.fairGalleryImage && fairGalleryStatus == fairGallery.fairGalleryStatus
        } else {
            return false
        }
    }


    companion object {
        fun getFairGallaryFromJsonArr(jar: JSONArray?, gson: Gson): List<FairGallery>? {
            // A null array gives null, and FairDetail then keeps the list it already holds.
            if (jar == null) {
                return null
            }

            return gson.fromJson(jar.toString(), Array<FairGallery>::class.java)?.asList()
        }
    }
}
