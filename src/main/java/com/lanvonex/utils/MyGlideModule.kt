/*
 * Configures Glide for the whole app: applyOptions sizes the memory and disk caches and sets
 * default request options that requests start from.
 */
package com.lanvonex.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

/**
 * Glide's annotation processor finds this module through the annotation.
 */
@GlideModule
class MyGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 20 MB for both the memory cache and the disk cache
        val cacheSize20MegaBytes = 20971520L
        // The memory cache evicts least recently used images once their total size passes 20971520
        // bytes, which is 20 × 1024 × 1024.
        builder.setMemoryCache(LruResourceCache(cacheSize20MegaBytes))
        // The disk cache uses a folder in the app's internal cache directory, with the same byte
        // limit.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "image_manager_disk_cache", cacheSize20MegaBytes))
        // The signature changes once a day, so cached images are refreshed daily
        val requestOptions = RequestOptions()
                .signature(ObjectKey(System.currentTimeMillis() / (1000 * 60 * 60 * 24)))
                .encodeFormat(Bitmap.CompressFormat.PNG)
                .encodeQuality(100)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .skipMemoryCache(false)
        // The day count inside the signature is worked out only when applyOptions runs, so it
        // stays fixed until Glide is set up again.
        builder.setDefaultRequestOptions(requestOptions)
    }
}
