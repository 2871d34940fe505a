/*
 * Maps a category from JSON and turns whole JSON arrays of categories into lists through Gson.
 */
package com.lanvonex.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

data class Category(
        @SerializedName("category_id")var categoryId:String = "1",
        @SerializedName("category_name")var categoryName: String,
        @SerializedName("category_root_id")var categoryRootId: String?,
        @SerializedName("category_status")var categoryStatus: String?) {

    override fun toString(): String {
        return categoryName;
    }

    companion object {
        /**
         * A null array yields null, not an empty list; otherwise the array's text is parsed as
         * Array<Category>, so an empty JSON array gives an empty list.
         */
        fun getCategoriesFromJsonArr(array: JSONArray?, gson: Gson): List<Category>? {
            if (array == null) return null
            return gson.fromJson(array.toString(),
                    Array<Category>::class.java)?.toList()
        }
    }
}
