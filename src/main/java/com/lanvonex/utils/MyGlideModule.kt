package com.lanvonex.utils

import a.d.a.d
import a.d.a.q.b
import a.d.a.q.n.c0.f
import a.d.a.q.n.c0.g
import a.d.a.q.n.k_2
import a.d.a.s.a_2
import android.content.Context
import android.graphics.Bitmap
import k.s.y

class MyGlideModule : a_2() {

    override fun a(context: Context, builder: d) {
        // 20 MB for both the memory cache and the disk cache
        val cacheSize20MegaBytes = 20971520L
        // 20971520 bytes is 20 × 1024 × 1024.
        builder.e = g(cacheSize20MegaBytes)
        builder.h = f(context, "image_manager_disk_cache", cacheSize20MegaBytes)
        // The signature changes once a day, so cached images are refreshed daily
        val requestOptions = a.d.a.u.f()
                .a(a.d.a.v.b(System.currentTimeMillis() / (1000 * 60 * 60 * 24)))
                .a(Bitmap.CompressFormat.PNG)
                .a(100)
                .a(k_2.a_4)
                .a(b.PREFER_ARGB_8888)
                .a(false)
        // A day here is 86,400,000 ms counted from the epoch, so the daily value rolls over at
        // midnight UTC, not local midnight.
        val defaultOptionsFactory = a.d.a.e(builder, requestOptions)
        y.a(defaultOptionsFactory, "Argument must not be null")
        builder.l = defaultOptionsFactory
    }
}
