/*
 * Turns location responses into Country objects, reading everything under the "data" object.
 * getSearchCountries walks the location array by hand, builds each country's states through
 * State.getStatsArray, lets Gson fill the country's own fields and then attaches the states.
 * getSearchCountriesOnly maps the whole country array through Gson in one call and leaves states
 * empty. The org.json getters throw JSONException when a key is missing, so any missing array
 * stops the whole parse.
 */
package com.lanvonex.models

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class Country(
        @SerializedName(value = "country_id") @Expose var countryId: String,
        @SerializedName(value = "country_name") @Expose var countryName: String,
        @SerializedName("country_status") @Expose var countryStatus: String
) {
    var states: List<State> = ArrayList()

    constructor(countryId: String, countryName: String, countryStatus: String, states: ArrayList<State>) : this(countryId, countryName, countryStatus) {
        this.states = states
    }

    companion object {
        const val STATES_ARRAY_NAME = "get_state"
        const val COUNTRY_ARRAY_SNAME = "arr_location"
        const val DATA_SNAME = "data"

        fun getSearchCountries(jsonObject: JSONObject, gson: Gson): ArrayList<Country> {
            val searchCountries = ArrayList<Country>()
            val dataObject = jsonObject.getJSONObject(DATA_SNAME)
            val jsonArray = dataObject.getJSONArray(COUNTRY_ARRAY_SNAME)
            val productsLength = jsonArray.length()
            for (i in 0 until productsLength) {
                val countryJsonObj = jsonArray.getJSONObject(i)
                // Every country object must carry a get_state array, or getJSONArray throws and no
                // country is returned.
                val statesJsonArr = countryJsonObj.getJSONArray(STATES_ARRAY_NAME)
                val statesArray = State.getStatsArray(statesJsonArr, gson)
                // The get_state key matches no property of Country, so Gson leaves states
                // untouched and they are assigned just below.
                val country = gson.fromJson(countryJsonObj.toString(), Country::class.java)
                if (country != null) {
                    country.states = statesArray

                    // Only countries that have states are listed.
                    if (statesArray!=null && statesArray.isNotEmpty())
                        searchCountries.add(country)
                }
            }
            return searchCountries
        }

        fun getSearchCountriesOnly(jsonObject: JSONObject, gson: Gson): ArrayList<Country> {
            // This path reads arr_country rather than arr_location, and skips the state parsing.
            val jsonArray = jsonObject.getJSONObject(DATA_SNAME).getJSONArray("arr_country")
            val countries = gson.fromJson(jsonArray.toString(), Array<Country>::class.java)
            val countriesList = countries?.toList()
            val onlyCountries = ArrayList<Country>(countriesList as Collection<Country>)
            Log.v("Locations", "onlyCountries " + onlyCountries.size)
            return onlyCountries
        }
    }
}
