/*
 * Declares an empty interface, so implementers must provide no members.
 */
package app.talrivik.ui.app._base

interface BaseAppNavigator {
}
