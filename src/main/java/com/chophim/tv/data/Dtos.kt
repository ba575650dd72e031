/*
 * Holds the data classes that the TV API sends and receives, plus two helpers that turn watch
 * history into library cards. The history helpers keep the input order and keep only the first
 * entry per movie slug. That entry is dropped once it is at least 95% watched. For example, with a
 * duration of 6000 s the cutoff is 5700 s, so an entry at 5700 s is hidden and one at 5699 s
 * stays. An entry whose duration is 0 is never hidden.
 */
package com.chophim.tv.data

// The API's JSON shapes. Every property has a default, so Gson builds them through the
// no-arg constructor and a key the server leaves out keeps its default.

data class TaxonomyDto(val name: String = "")

/**
 * A missing score reads as 0f, which cannot be told apart from a real zero.
 */
data class RatingDto(val voteAverage: Float = 0f)

/**
 * Only the image URLs, content, time and the two ratings can be null. The other fields fall back
 * to empty strings, 0 or empty lists.
 */
data class MovieDto(
    val slug: String = "",
    val name: String = "",
    val originName: String = "",
    val content: String? = null,
    val thumbUrl: String? = null,
    val posterUrl: String? = null,
    val logoUrl: String? = null,
    val year: Int = 0,
    val quality: String = "",
    val lang: String = "",
    val episodeCurrent: String = "",
    val time: String? = null,
    val category: List<TaxonomyDto> = emptyList(),
    val country: List<TaxonomyDto> = emptyList(),
    val imdb: RatingDto? = null,
    val tmdb: RatingDto? = null,
)

/**
 * layout is a free string from the server. It is carried through here as is.
 */
data class TvSectionDto(
    val id: String = "",
    val title: String = "",
    val layout: String = "",
    val movies: List<MovieDto> = emptyList(),
)

data class TvHomeResponse(val hero: List<MovieDto> = emptyList(), val sections: List<TvSectionDto> = emptyList())

/**
 * Without a paginate object the list reads as one page of one, so paging stops after the first
 * page.
 */
data class PaginateDto(val currentPage: Int = 1, val totalPage: Int = 1)

data class TvListResponse(
    val title: String = "",
    val items: List<MovieDto> = emptyList(),
    val paginate: PaginateDto = PaginateDto(),
)

/**
 * Both link fields default to "", so a missing stream link shows up as an empty string, not null.
 */
data class EpisodeDto(val name: String = "", val slug: String = "", val linkM3u8: String = "", val linkEmbed: String = "")

/**
 * uiLabel is optional; serverName is always present, defaulting to "".
 */
data class EpisodeServerDto(
    val serverName: String = "",
    val uiLabel: String? = null,
    val serverData: List<EpisodeDto> = emptyList(),
)

/**
 * movie stays null when the key is absent, so readers of a detail must handle a missing movie.
 */
data class MovieDetailResponse(val movie: MovieDto? = null, val episodes: List<EpisodeServerDto> = emptyList())

data class AuthUserDto(
    val id: String = "",
    val email: String? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null,
)

/**
 * A response without a token yields "" rather than null.
 */
data class AuthResponse(val token: String = "", val user: AuthUserDto? = null)

data class TvUserListDto(
    val id: String = "",
    val name: String = "",
    val itemCount: Int = 0,
    val items: List<MovieDto> = emptyList(),
)

/** One watched episode; [currentTime] and [duration] are seconds. */
data class WatchHistoryItemDto(
    val movieSlug: String = "",
    val movieName: String = "",
    val originName: String = "",
    val thumbUrl: String? = null,
    val posterUrl: String? = null,
    val episodeSlug: String = "",
    val episodeName: String = "",
    val serverName: String = "",
    val currentTime: Double = 0.0,
    val duration: Double = 0.0,
    val updatedAt: Long = 0,
)

/**
 * favoriteSlugs and slugsByList carry slugs alongside the full movie lists in favorites and lists.
 */
data class LibrarySummaryDto(
    val watchHistory: List<WatchHistoryItemDto> = emptyList(),
    val favorites: List<MovieDto> = emptyList(),
    val favoriteSlugs: List<String> = emptyList(),
    val lists: List<TvUserListDto> = emptyList(),
    val slugsByList: Map<String, List<String>> = emptyMap(),
)

/**
 * Each time is null when the server leaves it out, so intro and outro can be present
 * independently.
 */
data class SkipTimeConfigDto(val introStart: Double? = null, val introEnd: Double? = null, val outroStart: Double? = null)

data class TvAppUpdateResponse(
    val updateAvailable: Boolean = false,
    val forceUpdate: Boolean = false,
    val latestVersion: String = "",
    val latestVersionName: String = "",
    val message: String? = null,
    val releaseNotes: List<String> = emptyList(),
    val updateUrl: String? = null,
)

/**
 * Builds a card from a history entry. The last watched episode's name goes into episodeCurrent,
 * and every field not named here keeps its default, so year is 0 and category and country are
 * empty.
 */
fun WatchHistoryItemDto.toMovieDto(): MovieDto = MovieDto(
    slug = movieSlug,
    name = movieName,
    originName = originName,
    thumbUrl = thumbUrl,
    posterUrl = posterUrl,
    episodeCurrent = episodeName,
)

/** The "Xem tiếp" entries: history order, one per movie, finished episodes left out. */
fun visibleContinueWatchingEntries(history: List<WatchHistoryItemDto>): List<WatchHistoryItemDto> =
    history.distinctBy { it.movieSlug }
        .filterNot { it.duration > 0 && it.currentTime >= 0.95 * it.duration }
