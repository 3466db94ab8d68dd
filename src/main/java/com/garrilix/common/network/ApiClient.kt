/*
 * Sends every backend request as a form POST and unwraps the answer. post gets the cached
 * ApiService from service() and enqueues the call. It then checks the QdResponse envelope and
 * converts its JsonElement data, with the shared Gson, into the caller's type. The callback
 * executor posts onto the main looper, so ApiCallback always runs on the main thread.
 */
package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import com.dati.mvvm.model.RequestFailModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import java.lang.reflect.Type

/** The backend's one form: a POST of form fields to a path, answered by a [QdResponse]. */
interface ApiService {
    @FormUrlEncoded
    @POST("{path}")
    fun post(@Path(value = "path", encoded = true) path: String, @FieldMap fields: Map<String, String>): Call<QdResponse<JsonElement>>
}

/**
 * The app's connection to its backend. The base address is a setting: the system property
 * "walk.api.url", else [DEFAULT_BASE_URL].
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "walk.api.url"
    const val DEFAULT_BASE_URL = "http://localhost:8080/"

    val gson = Gson()

    /**
     * Read on every call, so setting the property at runtime takes effect on the next request.
     */
    val baseUrl: String get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    private var service: ApiService? = null
    private var serviceUrl: String? = null

    fun service(): ApiService {
        val url = baseUrl
        // Rebuilt only when the address differs from the one it was built for; calls already
        // enqueued keep the old address.
        if (service == null || serviceUrl != url) {
            val main = Handler(Looper.getMainLooper())
            service = Retrofit.Builder().baseUrl(url)
                .callbackExecutor { main.post(it) }
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(ApiService::class.java)
            serviceUrl = url
        }
        return service!!
    }

    /**
     * Posts [fields] to [path] and hands [callback] the envelope's data read as [type], or the
     * failure, on the main thread.
     */
    fun <T> post(path: String, fields: Map<String, String>, type: Type, callback: ApiCallback<T>): Call<QdResponse<*>> {
        val call = service().post(path, fields)
        call.enqueue(object : Callback<QdResponse<JsonElement>> {
            override fun onResponse(call: Call<QdResponse<JsonElement>>, response: Response<QdResponse<JsonElement>>) {
                val body = response.body()
                when {
                    // Retrofit gives no body for a non-2xx answer, so a 500, for example, fails
                    // with 500 both in the message and as the code.
                    body == null -> callback.onFail(RequestFailModel("服务器异常(${response.code()})", response.code()))
                    // An envelope marked unsuccessful fails with its message (empty when absent)
                    // and its code. A successful envelope without data reaches onSuccess as null.
                    !body.isSuccess -> callback.onFail(RequestFailModel(body.msg ?: "", body.code))
                    else -> callback.onSuccess(body.data?.let { gson.fromJson<T>(it, type) })
                }
            }

            override fun onFailure(call: Call<QdResponse<JsonElement>>, t: Throwable) {
                // A cancelled call reports nothing, so cancelling the returned call silences the
                // callback.
                if (!call.isCanceled) callback.onFail(RequestFailModel("网络连接失败"))
            }
        })
        // Returned so the caller can keep it and cancel it; the cast changes nothing at runtime.
        @Suppress("UNCHECKED_CAST")
        return call as Call<QdResponse<*>>
    }
}

/** Builds one of the app's request classes. */
inline fun <reified T> createRequest(): T = T::class.java.getDeclaredConstructor().newInstance()
