package app.movie.viewmodel

import okhttp3.OkHttpClient

// Stand-in for MainScreenKt.kt's `defaultInstance` until that file is in the build: delete this
// file then (two top-level `defaultInstance` in one package do not compile).
@JvmField
val defaultInstance = OkHttpClient()
