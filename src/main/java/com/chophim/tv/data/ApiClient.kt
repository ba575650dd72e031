package com.chophim.tv.data

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The process-wide API client. The base URL is the setting `chophim.api.baseUrl`
 * (a system property), which points at the backend on this machine by default.
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "chophim.api.baseUrl"
    private const val DEFAULT_BASE_URL = "http://localhost:8787/api/"

    @Volatile
    private var authToken: String? = null

    /** Called on the main thread when a request that carried the token is answered 401. */
    var onUnauthorized: (() -> Unit)? = null

    fun setAuthToken(token: String?) {
        authToken = token?.takeIf { it.isNotBlank() }
    }

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    val api: ChophimApi by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = authToken
                val request = if (token == null) chain.request() else
                    chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                val response = chain.proceed(request)
                if (response.code == 401 && token != null) {
                    Handler(Looper.getMainLooper()).post { onUnauthorized?.invoke() }
                }
                response
            }
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ChophimApi::class.java)
    }
}
