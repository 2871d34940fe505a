package app.data

import android.util.Log
import org.json.JSONObject

object UserDataParser {

    /**
     * Empty until a successful parse.
     */
    var userId: String = ""
    var authToken:String = ""

    /**
     * Returns false on any missing key, and then userId and authToken both keep their old values.
     */
    fun parseUser(jsonObject: JSONObject): Boolean {
        try {
            val user = jsonObject.getJSONObject("user")
            val id = user.getString("user_id")

            val token = jsonObject.getJSONObject("token")
            authToken = "Bearer " + token.getString("accessToken")
            userId = id
            Log.v("ParsedData", userId)

            return true
        } catch (e: Exception) {
            Log.v("ParsedData", "Exception " + e.message)
            return false
        }
    }
}
