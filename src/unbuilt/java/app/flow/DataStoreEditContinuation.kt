/*
 * Reads and writes DataStore values: editFirstThenSecond fills two caller slots with the data and
 * its version, and editWithDispatcher transforms the read value on the given context and writes
 * only when the result differs.
 */
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

internal suspend fun DataStore.editFirstThenSecond(
    firstSlot: Ref.ObjectRef<Any?>,
    secondSlot: Ref.IntRef
) {
    try {
        firstSlot.element = this.readData()
        secondSlot.element = this.coordinator.getVersion()
    } catch (ignored: CorruptionException) {
        // Stored data could not be read: write the current value back and keep its version
        secondSlot.element = this.writeData(firstSlot.element, true)
    }
}

internal suspend fun DataStore.editWithDispatcher(
    state: CoroutineContext,
    transform: suspend (Any?) -> Any?
): Any? {
    val file = this.readDataOrRecover(true)
    val data = withContext(state) {
        transform(file.value)
    }

    val previousData = file.value
    // Null hashes to 0, and a mismatch with file.hash means the transform changed the read object
    // in place.
    val previousHash = previousData?.hashCode() ?: 0
    if (previousHash != file.hash) {
        throw IllegalStateException(
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        )
    }

    // An equal result skips the write.
    if (previousData != data) {
        this.writeData(data, true)
    }
    return data
}
