package app.talrivik.utils

import androidx.navigation.NavOptions

import app.talrivik.R

object AppConstants {

    /** Project of the app: its Firestore document, FCM topic and preferences file */
    const val PROJECT_ID = "talrivik"

    /** Keys of the contents and notifications whose view was already posted */
    val VIEW_CONTENTS: MutableSet<String> = mutableSetOf()

    /** Set when an action opened a Chrome Custom Tab */
    var IS_ACTION_CHROME_WEB_VIEW = false

    /** Slide animations of the action destinations */
    val optionAnimSlide: NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .build()

    /** Content and notification action, by its index in the project document */
    enum class ActionType {
        // fromIndex maps by ordinal, so reordering or inserting values changes how stored indices
        // read. For example, 2 gives VIDEO.
        NONE, AUDIO, VIDEO, YOUTUBE, PRESENT, WEBSITE, PDF, IMAGE;

        companion object {
            /**
             * A negative or too large index gives NONE instead of throwing.
             */
            fun fromIndex(index: Int): ActionType = values().getOrElse(index) { NONE }
        }
    }

    /** Contact action, by its index in the project document */
    enum class ContactType {
        /**
         * Ordinal order is the stored index. For example, 1 gives EMAIL and 4 gives SCHEME.
         */
        NONE, EMAIL, PHONE, WEBSITE, SCHEME;

        companion object {
            fun fromIndex(index: Int): ContactType = values().getOrElse(index) { NONE }
        }
    }

    /** Rich media of a notification, by its index in the message data */
    enum class RichType {
        /**
         * Ordinal order is the stored index. For example, 3 gives IMAGE and 4 gives GIF.
         */
        NONE, AUDIO, VIDEO, IMAGE, GIF;

        companion object {
            fun fromIndex(index: Int): RichType = values().getOrElse(index) { NONE }
        }
    }
}
