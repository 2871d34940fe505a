package com.lanvonex.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

/**
 * A container object to hold info about a state, including the cities in that state.
 */
data class State(
        @Expose
        @SerializedName("state_id")
        var stateId: String,
        @Expose
        @SerializedName("state_name")
        var stateName: String,
        @Expose
        @SerializedName("country_id")
        var countryId: String,
        @Expose
        @SerializedName("state_status")
        var stateStatus: String) {

    companion object {
        const val CITIES_ARRAY_NAME = "get_city"

        /**
         * Parses the given states together with their cities, keeping only states that have
         * at least one city.
         */
        fun getStatsArray(jsonArray: JSONArray, gson: Gson): List<State> {
            val states = mutableListOf<State>()
            (0 until jsonArray.length()).forEach {
                val jsonObject = jsonArray.getJSONObject(it)
                // getJSONArray throws JSONException when a state lacks the "get_city" key, so one
                // such entry aborts the whole parse.
                val citiesArray = jsonObject.getJSONArray(CITIES_ARRAY_NAME)
                val cities = City.getCityArray(citiesArray, gson)
                val state = gson.fromJson(jsonObject.toString(), State::class.java)
                state?.let {
                    it.cities = cities
                    // Cities are attached first, then any state whose list is empty is dropped.
                    if (cities.isNotEmpty())
                        states.add(it)
                }
            }

            return states
        }
    }

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
     */
    var cities: List<City> = mutableListOf()
}
