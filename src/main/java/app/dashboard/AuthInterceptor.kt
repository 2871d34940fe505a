package app.dashboard

import app.data.UserDataParser
import com.lanvonex.MyApp
import java.io.IOException

/**
 * Every request passing through gets the JSON Content-Type and an Authorization value read from
 * UserDataParser. The rejected-response path re-sends the request as a form POST.
 */
class AuthInterceptor : p.u, p.b {

    override fun a(chain: p.u.a_2): p.d0 {
        var newRequest: p.a0? = null
        val chain2 = chain as p.j0.f.f
        val original2 = chain2.f
        if (original2 != null) {
            newRequest = p.a0.a_2(original2).apply {
                c.a("Content-Type", "application/json")
                // The token is read again on each call, so a replaced token applies to the very
                // next request.
                c.a("Authorization", UserDataParser.getAuthToken())
            }.a()
        }
        val request = newRequest
        return chain2.a(request)
    }

    // Re-sends the rejected request as a form POST whose body also carries the uuid and user_from fields.
    override fun a(route: p.g0?, response: p.d0?): p.a0? {
        var newRequest: p.a0? = null
        val original2: p.a0? = response?.b
        val aBuilder: p.a0.a_2? = original2?.let { p.a0.a_2(it) }
        val formBuilder = p.q_2.a_2()

        formBuilder.a("uuid", MyApp.activityInjector())
        formBuilder.a("user_from", 2.toString())
        val formBody = p.q_2(formBuilder.a, formBuilder.b)
        val responseBody: p.c0? = original2?.d_3

        // If the original request has no body, or reading it throws, body_params is null and the
        // re-sent body is the empty string.
        val body_params = try {
            val buffer = q.e()
            if (responseBody != null) {
                responseBody.a(buffer)
                buffer.o()
            } else null
        } catch (e: IOException) {
            null
        }

        // An empty original body gets the form fields alone. A non-empty one gets "&" and then the
        // fields, so "x=1" becomes "x=1&" followed by the uuid and user_from pair.
        val bodyStringified = if (body_params != null) {

            StringBuilder(body_params).append(if (body_params.isEmpty()) try {
                val formBodyBuilder = q.e()
                formBody.a(formBodyBuilder, false)
                formBodyBuilder.o()
            } catch (e: IOException) {
                null
            } else StringBuilder("&").append(
                try {
                    val fromBodyBuilder = q.e()
                    formBody.a(fromBodyBuilder, false)
                    fromBodyBuilder.o()
                } catch (e: IOException) {
                    null
                }
            ).toString()).toString()

        } else ""



        // Returns null when the response carries no request or building the POST throws.
        if (aBuilder != null) {
            try {
                aBuilder.a("POST", p.c0.a(p.v.a("application/x-www-form-urlencoded;charset=UTF-8"), bodyStringified))
                newRequest = aBuilder.a()
            }catch (exception: java.lang.Exception){

            }

        }
        val request = newRequest
        return request

    }
}
