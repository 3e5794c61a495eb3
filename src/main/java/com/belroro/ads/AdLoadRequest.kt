package com.belroro.ads

import androidx.appcompat.app.AppCompatActivity

interface AdLoadRequest<PARAMS> {
    /**
     * SOURCE retention means the annotation only guides compile-time checks and is absent at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LoadState {
        companion object {
            /** no load*/
            const val UNKNOWN = -1

            /** loading*/
            const val LOADING = 0

            /** load success*/
            const val LOADED = 1

            /** load failed*/
            const val FAILED = 2

            /** show*/
            const val SHOWED = 3
        }
    }

    /**
     * ad load state
     */
    @get:LoadState
    val loadState: Int

    fun show(activity: AppCompatActivity, params: PARAMS): Boolean

    /** Waits until loading completes and returns the resulting state*/
    suspend fun awaitLoadComplete(): Int
}
