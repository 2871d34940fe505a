/*
 * Fetches and submits directory data over HTTP POST and turns each reply into a LiveData value for
 * callers to observe. Every public method builds a request with the Fast Android Networking
 * builder, starts it asynchronously and returns its MutableLiveData at once, so the value arrives
 * later from a listener. The dashboard call also fills the shared AppCache with image paths,
 * account settings, banner and company lists and categories, which other code reads afterwards.
 * Login results come from UserDataParser. The submit calls wrap replies through BaseResponse and
 * report network failure as a BaseResponse built from false.
 */
package app.dashboard

import android.util.Log
import androidx.lifecycle.LiveData
import app.data.AppCache
import app.data.UserDataParser
import com.lanvonex.MyApp
import com.lanvonex.models.AccountSetting
import com.lanvonex.models.BaseResponse
import com.lanvonex.models.BusinessType
import com.lanvonex.models.Category
import com.lanvonex.models.CompanyBanner
import com.lanvonex.models.Enquiry
import com.lanvonex.models.FreeListingData
import com.lanvonex.models.TopCompany
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import org.json.JSONObject

/**
 * Holds only the Gson instance, used to serialize request bodies and to map JSON arrays and
 * replies into model objects; the other state it touches lives in AppCache and UserDataParser.
 */
class ApiRepository(val gson: Gson) {

    /**
     * Publishes true only when every required field of the reply parsed, and false on a network
     * error or on any exception while parsing. AppCache fields assigned before a failing key keep
     * their new values, so a false result can leave the cache partly updated.
     */
    fun loadDashboard(): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // Logs only whether a token is present, not its value.
        Log.v("Dashboard Data", "accessTok ${if (UserDataParser.authToken.isNullOrEmpty()) "missing" else "present"}")
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("https://directory.example/portal/api/dashboard")
        // The tag names this request inside the networking library, which can cancel requests by
        // tag.
        request.setTag("dashboard")
        request.setPriority(Priority.HIGH)
        // The anonymous listener captures liveData and gson; the whole parse runs inside one try
        // so that any missing or mistyped key ends in a false result instead of escaping the
        // listener.
        request.build().getAsJSONObject(object : JSONObjectRequestListener {

            override fun onResponse(response: JSONObject) {
                Log.v("Dashboard Response", "Success $response")
                // Stays false unless the parse reaches its last step; any throw skips the
                // assignment below.
                var status = false
                try {
                    val data = response.getJSONObject("data")
                    if (data != null) {
                        // Every key is required; the thumbnail paths and the full gallery path are cached
                        val siteImagePath = data.getString("site_image_path")
                        val siteImagePathThumb = data.getString("site_image_path_thumb")
                        val companyLogoPath = data.getString("company_logo_path")
                        val companyLogoPathThumb = data.getString("company_logo_path_thumb")
                        AppCache.companyLogoThumb = companyLogoPathThumb
                        val companyBannerPath = data.getString("company_banner_path")
                        val companyBannerPathThumb = data.getString("company_banner_path_thumb")
                        AppCache.companyBannerThumb = companyBannerPathThumb
                        val companyGalleryPath = data.getString("company_gallery_path")
                        AppCache.fullSizeDir = companyGalleryPath
                        val companyGalleryPathThumb = data.getString("company_gallery_path_thumb")
                        AppCache.companyGalleryThumb = companyGalleryPathThumb
                        val exhibitionLogo = data.getString("exhibition_fair_logo_path")
                        val exhibitionLogoThumb = data.getString("exhibition_fair_logo_path_thumb")
                        AppCache.exhibitionFairLogoThumb = exhibitionLogoThumb
                        val exhibitionBanner = data.getString("exhibition_fair_banner_path")
                        val exhibitionBannerThumb = data.getString("exhibition_fair_banner_path_thumb")
                        AppCache.exhibitionFairBannerThumb = exhibitionBannerThumb
                        val exhibitionGallery = data.getString("exhibition_fair_gallery_path")
                        val exhibitionGalleryThumb = data.getString("exhibition_fair_gallery_path_thumb")
                        AppCache.exhibitionFairGalleryThumb = exhibitionGalleryThumb
                        val helpMessage = data.getString("help_message")
                        AppCache.helpMessage = helpMessage
                        val appUseful = data.getInt("app_useful")
                        // The top-level message key is also read with a throwing getter, so a
                        // reply without it fails the whole parse.
                        val message = response.getString("message")
                        // optString yields an empty string rather than throwing when a key is
                        // absent, so the two plan values are optional.
                        AppCache.listingPlan = data.optString("listing_plan")
                        AppCache.tariffPlan = data.optString("tariff_plan")

                        // account_setting must be an object carrying every key read below; only
                        // contact_person is optional, and the version and status fields must parse
                        // as ints.
                        val jsonObject = data.getJSONObject("account_setting")
                        val accountSettingId = jsonObject.getString("account_setting_id")
                        val siteName = jsonObject.getString("site_name")
                        val siteLogo = jsonObject.getString("site_logo")
                        val siteMobileNumber = jsonObject.getString("site_mobile_number")
                        val sitePhoneNumber = jsonObject.getString("site_phone_number")
                        val siteWebsiteLink = jsonObject.getString("site_website_link")
                        val siteEmails = jsonObject.getString("site_emails")
                        val siteAddress = jsonObject.getString("site_address")
                        val androidAppVersion = jsonObject.getInt("android_app_version")
                        val androidAppStatus = jsonObject.getInt("android_app_status")
                        val contactPerson = jsonObject.optString("contact_person")
                        val accountSetting = AccountSetting(accountSettingId, siteName, siteLogo, siteMobileNumber,
                            sitePhoneNumber, siteWebsiteLink, siteEmails, siteAddress, androidAppVersion, androidAppStatus, contactPerson)
                        AppCache.accountSetting = accountSetting

                        // A fresh list replaces the previous one on each call, so repeated loads
                        // do not append onto old entries; if an item throws midway, the list keeps
                        // only the items added before it.
                        AppCache.banners = ArrayList()
                        val arrBanner = data.getJSONArray("arr_banner")
                        // For example, an arr_banner of two objects adds two CompanyBanner
                        // entries, each needing all six keys, with company_id parsed as a long and
                        // company_status as an int.
                        for (i4 in 0 until arrBanner.length()) {
                            val jsonObject4: JSONObject = arrBanner.getJSONObject(i4)
                            val companyId: Long = jsonObject4.getLong("company_id")
                            val categoryId: String = jsonObject4.getString("category_id")
                            val companyName: String = jsonObject4.getString("company_name")
                            val websiteUrl: String =
                                jsonObject4.getString("website_url")
                            val companyBannerImage: String =
                                jsonObject4.getString("company_banner_image")
                            val companyStatus: Int = jsonObject4.getInt("company_status")
                            val companyBanner =
                                CompanyBanner(companyId, categoryId, companyName, websiteUrl, companyBannerImage, companyStatus)
                            AppCache.banners!!.add(companyBanner)
                        }
                        Log.v("DashboardNdata","banner ${AppCache.banners?.size}")

                        // top_stones and top_others share one item shape mapped to TopCompany; an
                        // empty array leaves an empty list rather than null.
                        AppCache.topStones = ArrayList()
                        val arrTopStones = data.getJSONArray("top_stones")
                        for (i in 0 until arrTopStones.length()) {
                            val jsonObject4: JSONObject = arrTopStones.getJSONObject(i)
                            val companyId: Long = jsonObject4.getLong("company_id")
                            val categoryId: String = jsonObject4.getString("category_id")
                            val companyName: String = jsonObject4.getString("company_name")
                            val websiteUrl: String =
                                jsonObject4.getString("website_url")
                            val company_logo_image: String =
                                jsonObject4.getString("company_logo_image")
                            val companyStatus: Int = jsonObject4.getInt("company_status")
                            val companyBanner =
                                TopCompany(companyId, categoryId, companyName, websiteUrl, company_logo_image, companyStatus)
                            AppCache.topStones!!.add(companyBanner)
                        }
                        Log.v("DashboardNdata","stones ${AppCache.topStones?.size}")

                        AppCache.topOthers = ArrayList()
                        val arrTopOthers = data.getJSONArray("top_others")
                        for (i in 0 until arrTopOthers.length()) {
                            val jsonObject4: JSONObject = arrTopOthers.getJSONObject(i)
                            val companyId: Long = jsonObject4.getLong("company_id")
                            val categoryId: String = jsonObject4.getString("category_id")
                            val companyName: String = jsonObject4.getString("company_name")
                            val websiteUrl: String =
                                jsonObject4.getString("website_url")
                            val company_logo_image: String =
                                jsonObject4.getString("company_logo_image")
                            val companyStatus: Int = jsonObject4.getInt("company_status")
                            val companyBanner =
                                TopCompany(companyId, categoryId, companyName, websiteUrl, company_logo_image, companyStatus)
                            AppCache.topOthers!!.add(companyBanner)
                        }
                        Log.v("DashboardNdata","other ${AppCache.topOthers?.size}")

                        // Gson maps the category array onto Category by field name; an empty array
                        // stores an empty list.
                        val categories = gson.fromJson(data.getJSONArray("arr_category").toString(), Array<Category>::class.java)
                        AppCache.categories = categories?.toList()
                        status = true

                    }
                } catch (e: Exception) {
                    Log.v("Dashboard ParsedData", "Exception ${e.message}")
                }

                // Reached after the catch as well, so a parse failure still publishes false.
                liveData.publish(status)
            }

            override fun onError(error: ANError) {
                Log.v("Dashboard Response", "Failed $error")
                // A network or HTTP error publishes the same false as a parse failure, so this
                // value alone does not tell the two apart.
                liveData.publish(false)
            }
        })

        return liveData
    }

    /**
     * Sends the device ID and user_from as the string "2", and publishes the Boolean that
     * UserDataParser.parseUser returns for the reply, or false when the request fails.
     */
    fun loginUser(): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        Log.d("Login Response", "loginUser called")
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("https://directory.example/portal/api/login")
        request.addBodyParameter("uuid", MyApp.getDeviceId())
        request.addBodyParameter("user_from", 2.toString())
        request.setTag("login")
        request.setPriority(Priority.IMMEDIATE)
        request.build().getAsJSONObject(LoginCallback(liveData))
        return liveData
    }

    /**
     * Nested rather than inner, so it holds only the LiveData passed in and no reference to the
     * enclosing repository.
     */
    class LoginCallback(private val liveData: MutableLiveData<Boolean>) : JSONObjectRequestListener {
        override fun onResponse(response: JSONObject) {
            Log.d("Login Response", "Success $response")
            liveData.publish(UserDataParser.parseUser(response))
        }

        override fun onError(error: ANError) {
            Log.d("Login Response", "Failed $error")
            liveData.publish(false)
        }
    }

    /**
     * Sends the caller's answer as given along with the current UserDataParser.userId; a failed
     * request publishes BaseResponse(false, "", null) instead of an error object.
     */
    fun sendAppUseful(appUseful: String): LiveData<BaseResponse> {
        val liveData = MutableLiveData<BaseResponse>()
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("https://directory.example/portal/api/app-useful")
        request.addBodyParameter("user_id", UserDataParser.userId)
        request.addBodyParameter("app_useful", appUseful)
        request.setTag("AppUseful")
        request.setPriority(Priority.LOW)
        request.build().getAsJSONObject(object : JSONObjectRequestListener {

            override fun onResponse(response: JSONObject) {
                Log.v("AppUseful Response", "Success $response")
                liveData.publish(BaseResponse.getBaseResponse(response, gson))
            }

            override fun onError(error: ANError) {
                Log.v("AppUseful Response", "Failed $error")
                liveData.publish(BaseResponse(false, "", null))
            }
        })

        return liveData
    }

    fun submitEnquiry(enquiry: Enquiry): LiveData<BaseResponse> {
        val liveData = MutableLiveData<BaseResponse>()
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("https://directory.example/portal/api/enquiry")
        // The enquiry goes through Gson to a string and back into a JSONObject, so the body's keys
        // are Gson's field names for Enquiry and fields Gson leaves out, such as nulls by default,
        // are absent.
        val jsonObject = JSONObject(gson.toJson(enquiry))
        request.addJSONObjectBody(jsonObject)
        request.setTag("Enquiry Main")
        request.setPriority(Priority.LOW)
        request.build().getAsJSONObject(object : JSONObjectRequestListener {

            override fun onResponse(response: JSONObject) {
                Log.v("Enquiry Main Response", "Success $response")
                liveData.publish(BaseResponse.getBaseResponse(response, gson))
            }

            override fun onError(error: ANError) {
                Log.v("Enquiry Main Response", "Failed $error")
                liveData.publish(BaseResponse(false, "", null))
            }
        })

        return liveData
    }

    /**
     * Publishes the sub-categories of catId, or an empty list when status is false or the request
     * fails.
     */
    fun getSubCategories(catId: String): LiveData<List<Category>> {
        val liveData = MutableLiveData<List<Category>>()
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("https://directory.example/portal/api/get-category")
        request.addBodyParameter("category_id", catId)
        request.setTag("SubCategories")
        request.setPriority(Priority.MEDIUM)

        request.build().getAsJSONObject(object : JSONObjectRequestListener {

            override fun onResponse(response: JSONObject) {
                Log.v("SubCategories Response", "Success $response")
                // status, data and arr_category are read with throwing getters outside any try, so
                // a reply missing one of them ends this listener without publishing.
                val status = response.getBoolean("status")
                if (status) {
                    val arrCategory = response.getJSONObject("data").getJSONArray("arr_category")
                    // Only index 0 is read. An empty array gives no categories and an empty list.
                    val jsonObject = arrCategory?.optJSONObject(0)
                    val getCategory = jsonObject?.getJSONArray("get_category")
                    // Given a null string Gson returns null, which the elvis below turns into an
                    // empty list.
                    val categories = gson.fromJson(getCategory?.toString(), Array<Category>::class.java)
                    liveData.publish(categories?.toList() ?: ArrayList())
                } else {
                    liveData.publish(ArrayList())
                }
            }

            override fun onError(error: ANError) {
                Log.v("SubCategories Response", "Failed $error")
                liveData.publish(ArrayList())
            }
        })

        return liveData
    }

    fun getBusinessTypes(catId: String): LiveData<List<BusinessType>> {
        val liveData = MutableLiveData<List<BusinessType>>()
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("https://directory.example/portal/api/get-business-types")
        request.setTag("BUSINESS_Type")
        request.addBodyParameter("category_id", catId)
        request.setPriority(Priority.MEDIUM)

        request.build().getAsJSONObject(object : JSONObjectRequestListener {

            override fun onResponse(response: JSONObject) {
                Log.v("BUSINESS_Type Response", "Success $response")
                // As in getSubCategories, a missing status or business_type key throws here with
                // no catch, and nothing is published.
                val status = response.getBoolean("status")
                if (status) {
                    // Unlike get-category, the business_type array sits at the top level of the
                    // reply, not under data.
                    val businessTypeArr = response.getJSONArray("business_type")
                    val businessTypes = gson.fromJson(businessTypeArr.toString(), Array<BusinessType>::class.java)
                    // An empty JSON array gives an empty list.
                    liveData.publish(businessTypes.toList())
                } else {
                    liveData.publish(ArrayList())
                }
            }

            override fun onError(error: ANError) {
                Log.v("BUSINESS_Type Response", "Failed $error")
                liveData.publish(ArrayList())
            }
        })

        return liveData
    }

    /**
     * Same flow as submitEnquiry with FreeListingData as the body; only the endpoint, tag and log
     * labels differ.
     */
    fun submitFreeListing(data: FreeListingData): LiveData<BaseResponse> {
        val liveData = MutableLiveData<BaseResponse>()
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("https://directory.example/portal/api/free-enquiry")
        request.addJSONObjectBody(JSONObject(gson.toJson(data)))
        request.setTag("Free Listing Main")
        request.setPriority(Priority.LOW)
        request.build().getAsJSONObject(object : JSONObjectRequestListener {

            override fun onResponse(response: JSONObject) {
                Log.v("Free Listing Response", "Success $response")
                liveData.publish(BaseResponse.getBaseResponse(response, gson))
            }

            override fun onError(error: ANError) {
                Log.v("Free Listing Response", "Failed $error")
                liveData.publish(BaseResponse(false, "", null))
            }
        })

        return liveData
    }

}
