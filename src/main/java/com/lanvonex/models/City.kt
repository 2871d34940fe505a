/*
 * Holds a city record that Gson maps from snake_case JSON keys. The companion helper turns an
 * org.json array into a mutable City list by re-serializing it to text and parsing that with Gson.
 */
package com.lanvonex.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

data class City(
    @Expose
    @SerializedName("city_id")
    var cityId: String, @Expose
    @SerializedName("city_name")
    var cityName: String, @Expose
    @SerializedName("state_id")
    var stateId: String, @Expose
    @SerializedName("city_status")
    var cityStatus: String
) {

    companion object {
        fun getCityArray(array: JSONArray?, gson: Gson): MutableList<City> {
            // Starts as an empty list, so a null array yields an empty list rather than null.
            var cities: MutableList<City>? = ArrayList()

            array?.let {
                cities = gson.fromJson(array.toString(), Array<City>::class.java)?.toMutableList()
            }

            return cities!!
        }

    }

}
