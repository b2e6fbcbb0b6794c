/*
 * Lock helpers that run a block while a lock is held. The release happens in finally, so an
 * exception thrown by the block still frees the lock.
 */
package util.concurrency

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Executes the given [action] under the write lock of this [ReentrantReadWriteLock].
 * If the current thread holds no write lock, the read locks it holds are released first
 * and reacquired after the [action] has run.
 *
 * @param action the block to be executed.
 * @return the return value of the [action].
 */
inline fun <T> ReentrantReadWriteLock.withWriteLockFromRead(action: () -> T): T {
    val r = readLock()
    // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so all read holds are
    // dropped first. For example, two holds mean two unlocks before w.lock and two relocks after.
    // A thread already holding the write lock drops none.
    val status = if (writeHoldCount == 0) readHoldCount else 0
    repeat(status) { r.unlock() }
    val w = writeLock()
    w.lock()
    try {
        return action()
    } finally {
        // Read holds are retaken before the write lock is released, so no other writer can slip in
        // between.
        repeat(status) { r.lock() }
        w.unlock()
    }
}

/**
 * Executes the given [action] under the read lock of this [ReentrantReadWriteLock].
 */
inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T {
    val r = readLock()
    r.lock()
    try {
        return action()
    } finally {
        r.unlock()
    }
}

/**
 * Executes the given [action] under this lock.
 */
inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}
