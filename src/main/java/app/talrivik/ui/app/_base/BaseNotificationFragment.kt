/*
 * Base for notification fragments. A tapped notification's action, title, body and target are
 * handed to clickItemInAction with an empty image, and the tap is then reported as a click under
 * "notifications". Views go through the shared AppConstants.VIEW_CONTENTS collection, so a key is
 * reported only while it is absent from it.
 */
package app.talrivik.ui.app._base

import androidx.databinding.ViewDataBinding

import app.talrivik.models.notification.NotificationModel
import app.talrivik.utils.AppConstants
import app.talrivik.viewmodel.app._base.BaseAppViewModel

abstract class BaseNotificationFragment<T: ViewDataBinding, V: BaseAppViewModel<*>>: BaseAppFragment<T, V>() {

    protected fun onClickItemInAction(item: NotificationModel) {
        // The payload's action index is mapped through ActionType.fromIndex before dispatch.
        clickItemInAction(AppConstants.ActionType.fromIndex(item.message.payload.data.action), item.message.payload.notification.title, item.message.payload.notification.body, "", item.message.payload.data.to)
        /** Local Analytics */
        onClickItemInApp(item)
    }

    protected fun onClickItemInApp(item: NotificationModel) {
        getViewModel().onClickContent("notifications", item.key, item.name)
    }

    protected fun onViewItemInApp(item: NotificationModel) {
        // The collection is shared with BaseThemeFragment, so a key already viewed as content is
        // not reported again here.
        if (!AppConstants.VIEW_CONTENTS.contains(item.key)) {
            getViewModel().onViewContent("notifications", item.key, item.name)
            AppConstants.VIEW_CONTENTS.add(item.key)
        }
    }

}
