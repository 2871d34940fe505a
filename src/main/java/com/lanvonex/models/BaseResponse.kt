/*
 * Describes the shared status, message and data envelope, and builds one from an org.json object
 * by handing that object's JSON text to Gson.
 */
package com.lanvonex.models

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class BaseResponse (@Expose @SerializedName(BASE_STATUS_SNAME)var status:Boolean,
                         @Expose @SerializedName(BASE_MESSAGE_SNAME)var message:String,
                         @Expose @SerializedName(BASE_DATA_SNAME)var data:String?){

    /**
     * The key names are constants so the annotations and other code share one spelling.
     */
    companion object{
        const val BASE_STATUS_SNAME = "status"
        const val BASE_MESSAGE_SNAME = "message"
        const val BASE_DATA_SNAME = "data"

        fun getBaseResponse(jsonObject: JSONObject, gson: Gson): BaseResponse {
            return gson.fromJson(jsonObject.toString(), BaseResponse::class.java)
        }
    }
}
