package com.chophim.tv

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.memory.MemoryCache

/** The application: it gives Coil one image loader with a memory cache of a quarter of the heap. */
class ChophimTvApplication : Application(), ImageLoaderFactory {
    override fun newImageLoader(): ImageLoader {
        val size = Runtime.getRuntime().maxMemory() / 4
        return ImageLoader.Builder(this)
            .memoryCache { MemoryCache.Builder(this).maxSizeBytes(size.toInt()).strongReferencesEnabled(true).build() }
            .build()
    }
}
