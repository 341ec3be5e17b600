package com.melrolia.library.mvvmlibrary.utils

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * The private constructor leaves the companion's instance as the only Contexter.
 */
class Contexter private constructor() {

    /** application context, set by BaseActivity */
    var context: Context? = null

    /** placeholder drawables of the image binding adapters (0 = none) */
    @DrawableRes
    var imgProfile: Int = 0

    @DrawableRes
    var imgPreview: Int = 0

    companion object {
        /**
         * Names the Java getter instance(), because getInstance() would clash with the function
         * below.
         */
        @get:JvmName("instance")
        val instance = Contexter()

        @JvmStatic
        fun getInstance(): Contexter = instance
    }
}
