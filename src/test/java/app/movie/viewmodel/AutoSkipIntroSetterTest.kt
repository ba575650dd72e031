/*
 * Checks that AutoSkipIntroSetter writes the chosen value into TvLocalStore, once with true and
 * once with false. A fresh store instance reads the value back.
 */
package app.movie.viewmodel

import androidx.test.core.app.ApplicationProvider
import com.chophim.tv.data.TvLocalStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoSkipIntroSetterTest {
    @Test
    fun theSettingPersistsInTheLocalStore() = runBlocking {
        val store = TvLocalStore(ApplicationProvider.getApplicationContext())
        // Setting true and then false means the test cannot pass just because the flag defaults to
        // false.
        for (enabled in listOf(true, false)) {
            // coroutineScope returns only after every coroutine launched in it has finished, so
            // the write is complete before the assertion.
            coroutineScope { AutoSkipIntroSetter(this, store).invoke(enabled) }
            // A new TvLocalStore shares the single process-wide DataStore, so this read sees what
            // the setter stored.
            assertEquals(enabled, TvLocalStore(ApplicationProvider.getApplicationContext()).autoSkipIntroFlow.first())
        }
    }
}
