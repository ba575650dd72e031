/*
 * Declares the backend's TV endpoints as a Retrofit interface of suspend functions. Calls that
 * return a plain DTO let Retrofit decode the body and throw HttpException on a non-2xx status.
 * Calls that return Response<...> hand the status back instead, and MovieRepository checks it: it
 * throws on failure or, for skip times, turns a 404 into null.
 */
package com.chophim.tv.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's TV API (Retrofit). Genres travel comma-joined in one value. */
interface ChophimApi {
    @GET("tv/home")
    suspend fun getTvHome(): TvHomeResponse

    @GET("tv/catalog/{slug}")
    suspend fun getTvList(@Path("slug") slug: String, @Query("page") page: Int): TvListResponse

    /**
     * Each filter goes out as a string, so an empty list or value is sent as an empty parameter
     * rather than left out.
     */
    @GET("tv/filter")
    suspend fun filterMovies(
        @Query("genres") genres: String,
        @Query("country") country: String,
        @Query("type") type: String,
        @Query("year") year: String,
        @Query("sort") sort: String,
        @Query("page") page: Int,
        @Query("refresh") refresh: Boolean,
    ): TvListResponse

    @GET("tv/search")
    suspend fun searchMovies(@Query("q") query: String, @Query("page") page: Int): TvListResponse

    @GET("tv/movies/{slug}")
    suspend fun getMovieDetail(@Path("slug") slug: String): MovieDetailResponse

    /**
     * Returns the raw Response so that a 404 can be told apart from other failures.
     */
    @GET("tv/movies/{slug}/skip-times")
    suspend fun getSkipTimes(@Path("slug") slug: String, @Query("episode") episode: String): Response<SkipTimeConfigDto>

    /**
     * The converter writes the map as a JSON object. MovieRepository fills it with "email" and
     * "password" here and with "code" for loginWithCode.
     */
    @POST("tv/auth/login")
    suspend fun login(@Body body: Map<String, String>): AuthResponse

    @POST("tv/auth/code")
    suspend fun loginWithCode(@Body body: Map<String, String>): AuthResponse

    @GET("tv/me")
    suspend fun getMe(): AuthUserDto

    @GET("tv/library")
    suspend fun getLibrary(): LibrarySummaryDto

    /**
     * With a Response<Unit> result Retrofit does not throw on an error status; the repository's
     * orThrow does that.
     */
    @POST("tv/favorites/{slug}")
    suspend fun addFavorite(@Path("slug") slug: String): Response<Unit>

    @DELETE("tv/favorites/{slug}")
    suspend fun removeFavorite(@Path("slug") slug: String): Response<Unit>

    @POST("tv/lists/{id}/items/{slug}")
    suspend fun addToList(@Path("id") listId: String, @Path("slug") slug: String): Response<Unit>

    @DELETE("tv/lists/{id}/items/{slug}")
    suspend fun removeFromList(@Path("id") listId: String, @Path("slug") slug: String): Response<Unit>

    @PUT("tv/history")
    suspend fun saveWatchHistory(@Body item: WatchHistoryItemDto): Response<Unit>

    @DELETE("tv/history/{slug}")
    suspend fun deleteWatchHistory(@Path("slug") movieSlug: String): Response<Unit>

    /**
     * The repository sends APP_VERSION here, and checkTvAppUpdate keeps the answer only when
     * updateAvailable is true.
     */
    @GET("tv/app-update")
    suspend fun getAppUpdate(@Query("version") version: String): TvAppUpdateResponse
}
