/*
 * Gives API subclasses the project id held in AppConstants.
 */
package app.talrivik.data.network.api._base

import app.talrivik.utils.AppConstants

open class BaseApi {
    val projectID: String = AppConstants.PROJECT_ID
}
