/*
 * Lets each request proceed, then rebuilds the response with its body wrapped in a
 * ProgressResponseBody that holds the given listener. A response without a body is rebuilt without
 * one.
 */
package com.garletro.cpdashcam.azdome.data.utils.fw_download_progress

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val progressListener: ProgressListener): Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(originalResponse.body?.let { responseBody ->
                ProgressResponseBody(responseBody, progressListener)
            })
            .build()
    }
    
}
