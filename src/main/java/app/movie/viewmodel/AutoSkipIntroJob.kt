package app.movie.viewmodel

import com.chophim.tv.data.TvLocalStore
import kotlinx.coroutines.CoroutineScope

/** The job AutoSkipIntroSetter launches: stores the auto-skip-intro flag. */
class AutoSkipIntroJob(
    private val store: TvLocalStore,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store.setAutoSkipIntro(enabled)
}
