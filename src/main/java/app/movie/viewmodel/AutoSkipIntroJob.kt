package app.movie.viewmodel

import com.chophim.tv.data.TvLocalStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The job AutoSkipIntroSetter launches: stores the auto-skip-intro flag. */
class AutoSkipIntroJob(
    private val store: TvLocalStore,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store.setAutoSkipIntro(enabled)
}
