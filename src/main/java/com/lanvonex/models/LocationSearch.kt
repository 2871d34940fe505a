/*
 * Flattens a country, an optional state and an optional city into one search entry. Each entry
 * keeps the source objects and also plain string copies of their id, name and status. The
 * companion builders walk a country → states → cities tree and produce lists at different levels:
 * countries only, countries followed by their cities, or cities only. The init block fills the
 * string fields once at construction, so any later change to country, state or city leaves those
 * strings unchanged.
 */
package com.lanvonex.models

/**
 * isCountry defaults to false and is set to true only by getLocationSetList for its country-level
 * entries. As in any data class, equals, hashCode and copy use only these four constructor
 * properties and ignore the body fields below.
 */
data class LocationSearch(var country: Country, var state: State?, var city: City?, var isCountry: Boolean = false) {

    /**
     * These fields are declared without initialisers and are first assigned in init. The state and
     * city fields stay as empty strings when the matching object is null.
     */
    var countryId: String
        var countryName: String
        var countryStatus: String
            var stateId: String
            var stateName: String
            var stateStatus: String
                var cityId: String
                var cityName: String
                var cityStatus: String



                companion object {
                    /**
                     * Gives one entry per country with no state or city and isCountry false. A
                     * null list produces an empty result.
                     */
                    fun getCountryLocationSetList(countries: java.util.ArrayList<Country>?): java.util.ArrayList<LocationSearch> {
                        val list = java.util.ArrayList<LocationSearch>()
                        countries?.let { its ->
                            for (i in its.indices) {
                                val country = its[i]
                                list.add(
                                    LocationSearch(
                                                    country,
                                                    null, null, false
                                                )
                                )
                            }
                        }
                        return list
                    }

                    // One entry per country (flagged as a country) followed by one entry per city
                    fun getLocationSetList(countries: java.util.ArrayList<Country>?): java.util.ArrayList<LocationSearch> {
                        val list = java.util.ArrayList<LocationSearch>()
                        countries?.let { its ->
                            for (i in its.indices) {
                                val country = its[i]
                                list.add(LocationSearch(country, null, null, true))
                                for (j in country.states.indices) {
                                    val state = country.states[j]
                                    for (k in state.cities.indices) {
                                        list.add(
                                            LocationSearch(
                                                country,
                                                state,
                                                state.cities[k], false
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        return list
                    }


                    // One entry per city only
                    fun getLocationSetListNew(countries: java.util.ArrayList<Country>?): java.util.ArrayList<LocationSearch> {
                        val list = java.util.ArrayList<LocationSearch>()
                        countries?.let { its ->
                            for (i in its.indices) {
                                val country = its[i]
                                for (j in country.states.indices) {
                                    val state = country.states[j]
                                    for (k in state.cities.indices) {
                                        list.add(
                                            LocationSearch(
                                                country,
                                                state,
                                                state.cities[k], false
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        return list
                    }
                }

                /**
                 * Every body field first gets a value, with empty strings for state and city, and
                 * only then do the optional blocks overwrite them. This means a missing state or
                 * city leaves "" rather than an unassigned field.
                 */
                init {
                    countryId = country.countryId
                    countryName = country.countryName
                    countryStatus = country.countryStatus
                    stateId = ""
                    stateName = ""
                    stateStatus = ""
                    cityId = ""
                    cityName = ""
                    cityStatus = ""

                        // The state and city blocks run independently. A city passed without a
                        // state still fills the city fields, while the state fields stay empty.
                        state?.let {
                            stateId = state!!.stateId
                            stateName = state!!.stateName
                            stateStatus = state!!.stateStatus
                        }


                            city?.let {
                                cityId = city!!.cityId
                                cityName = city!!.cityName
                                cityStatus = city!!.cityStatus
                            }

                    }
            }
