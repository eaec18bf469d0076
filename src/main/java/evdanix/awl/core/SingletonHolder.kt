/*
 * Lazily creates one instance from a creator function using double-checked locking, so calls after
 * the first return it without taking the lock.
 */
package evdanix.awl.core

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                // The creator runs once under the lock and is then dropped; arguments passed on
                // later calls are ignored.
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
