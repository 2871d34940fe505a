/*
 * Parses the business_type JSON array from the observed result with the fragment's gson and stores
 * it in the fragment's businessTypes, which becomes null when parsing yields null.
 */
package app.ui.dialog

import android.util.Log
import com.lanvonex.models.BusinessType
import androidx.lifecycle.Observer
import org.json.JSONObject

internal class CompanyListingBusinessTypeObserver constructor(private val fragment: CompanyListingFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        val res: JSONObject = value as JSONObject
        val arr = res.getJSONArray("business_type")
        val list = fragment.gson.fromJson(arr.toString(), Array<BusinessType>::class.java)
        fragment.businessTypes = list?.asList()
        Log.v("CompanyList", "Observer BusTypes JSON $res")
    }
}
