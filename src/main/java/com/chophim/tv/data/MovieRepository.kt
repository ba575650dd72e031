package com.chophim.tv.data

import retrofit2.HttpException
import retrofit2.Response

/** Every call the app makes to the backend. Failures throw; the callers show `message`. */
class MovieRepository(private val api: ChophimApi) {

    suspend fun getTvHome(): TvHomeResponse = api.getTvHome()

    suspend fun getTvList(slug: String, page: Int): TvListResponse = api.getTvList(slug, page)

    suspend fun filterMovies(
        genres: List<String>,
        country: String,
        type: String,
        year: String,
        sort: String,
        page: Int,
        refresh: Boolean,
    ): TvListResponse = api.filterMovies(genres.joinToString(","), country, type, year, sort, page, refresh)

    suspend fun searchMovies(query: String, page: Int = 1): TvListResponse = api.searchMovies(query, page)

    suspend fun fetchDetail(slug: String): MovieDetailResponse = api.getMovieDetail(slug)

    /** The intro and outro times of an episode, or null when the server has none. */
    suspend fun getSkipTimes(movieSlug: String, episodeSlug: String): SkipTimeConfigDto? {
        val response = api.getSkipTimes(movieSlug, episodeSlug)
        if (response.code() == 404) return null
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()
    }

    suspend fun loginWithPassword(email: String, password: String): AuthResponse =
        api.login(mapOf("email" to email, "password" to password))

    suspend fun loginWithLoginCode(code: String): AuthResponse = api.loginWithCode(mapOf("code" to code))

    suspend fun getMe(): AuthUserDto = api.getMe()

    suspend fun getLibrary(): LibrarySummaryDto = api.getLibrary()

    suspend fun addFavorite(slug: String) = api.addFavorite(slug).orThrow()

    suspend fun removeFavorite(slug: String) = api.removeFavorite(slug).orThrow()

    suspend fun addToList(listId: String, slug: String) = api.addToList(listId, slug).orThrow()

    suspend fun removeFromList(listId: String, slug: String) = api.removeFromList(listId, slug).orThrow()

    suspend fun saveWatchHistory(item: WatchHistoryItemDto) = api.saveWatchHistory(item).orThrow()

    suspend fun deleteWatchHistory(movieSlug: String) = api.deleteWatchHistory(movieSlug).orThrow()

    suspend fun getAppUpdateInfo(): TvAppUpdateResponse = api.getAppUpdate(APP_VERSION)

    /** The update to offer at start, or null when there is none or the check fails. */
    suspend fun checkTvAppUpdate(): TvAppUpdateResponse? =
        runCatching { getAppUpdateInfo() }.getOrNull()?.takeIf { it.updateAvailable }

    private fun Response<Unit>.orThrow() {
        if (!isSuccessful) throw HttpException(this)
    }

    companion object {
        /** The installed version, sent to the update check and shown in settings. */
        const val APP_VERSION = "1.0.4"

        private val instance by lazy { MovieRepository(ApiClient.api) }

        fun get(): MovieRepository = instance
    }
}
