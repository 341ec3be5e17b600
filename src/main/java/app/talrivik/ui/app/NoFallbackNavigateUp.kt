/*
 * Function object that always returns false, so up navigation stays unhandled.
 */
package app.talrivik.ui.app

object NoFallbackNavigateUp : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
