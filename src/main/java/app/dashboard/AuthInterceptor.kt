package app.dashboard

import app.data.UserDataParser
import com.lanvonex.MyApp
import java.io.IOException
import okhttp3.Authenticator
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route
import okio.Buffer

/**
 * Every request passing through gets the JSON Content-Type and an Authorization value read from
 * UserDataParser. The rejected-response path re-sends the request as a form POST.
 */
class AuthInterceptor : Interceptor, Authenticator {

    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest: Request? = null
        val original: Request? = chain.request()
        if (original != null) {
            newRequest = original.newBuilder().apply {
                addHeader("Content-Type", "application/json")
                // The token is read again on each call, so a replaced token applies to the very
                // next request.
                addHeader("Authorization", UserDataParser.authToken)
            }.build()
        }
        return chain.proceed(newRequest!!)
    }

    // Re-sends the rejected request as a form POST whose body also carries the uuid and user_from fields.
    override fun authenticate(route: Route?, response: Response?): Request? {
        var newRequest: Request? = null
        // A request already re-sent once is given up, so a lasting rejection ends here.
        if (response?.priorResponse() != null) return null
        val original: Request? = response?.request()
        val builder: Request.Builder? = original?.newBuilder()
        val formBuilder = FormBody.Builder()

        formBuilder.add("uuid", MyApp.getDeviceId())
        formBuilder.add("user_from", 2.toString())
        val formBody = formBuilder.build()
        val requestBody: RequestBody? = original?.body()

        // A request with no body counts as an empty one. If reading the body throws, body_params
        // is null and the re-sent body is the empty string.
        val body_params = try {
            val buffer = Buffer()
            if (requestBody != null) {
                requestBody.writeTo(buffer)
                buffer.readUtf8()
            } else ""
        } catch (e: IOException) {
            null
        }

        // An empty original body gets the form fields alone. A non-empty one gets "&" and then the
        // fields, so "x=1" becomes "x=1&" followed by the uuid and user_from pair.
        val bodyStringified = if (body_params != null) {

            StringBuilder(body_params).append(if (body_params.isEmpty()) try {
                val formBuffer = Buffer()
                formBody.writeTo(formBuffer)
                formBuffer.readUtf8()
            } catch (e: IOException) {
                null
            } else StringBuilder("&").append(
                try {
                    val formBuffer = Buffer()
                    formBody.writeTo(formBuffer)
                    formBuffer.readUtf8()
                } catch (e: IOException) {
                    null
                }
            ).toString()).toString()

        } else ""



        // Returns null when the response carries no request or building the POST throws.
        if (builder != null) {
            try {
                builder.method("POST", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), bodyStringified))
                newRequest = builder.build()
            }catch (exception: java.lang.Exception){

            }

        }
        return newRequest

    }
}
