package app.ui.dialog

import android.util.Log
import com.lanvonex.models.BusinessType
import k.m.u
import org.json.JSONObject

internal class BusinessTypeObserver2 constructor(private val fragment: CompanyListingFragment) : u<Any> {
    override fun a(o: Any) {
        val res: JSONObject = o as JSONObject
        val arr = res.getJSONArray("business_type")
        // Throws JSONException if "business_type" is missing or not an array; nothing here catches
        // it.
        val list = fragment.gson.fromJson(arr.toString(), Array<BusinessType>::class.java)
        fragment.businessTypes = list?.asList()
        Log.v("CompanyList", "Observer BusTypes JSON $res")
    }
}
