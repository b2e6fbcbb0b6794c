package cool.dingstock.im.dagger

import api.NetworkModule
import cool.dingstock.im.viewmodel.ConversationViewModel
import cool.dingstock.im.viewmodel.ImNotificationViewModel
import cool.dingstock.im.viewmodel.NotificationSettingVm
import cool.dingstock.im.viewmodel.UserListVm

import dagger.Component

import javax.inject.Singleton

/**
 * Dagger component of the IM module
 * */
@Singleton
@Component(modules = [NetworkModule::class])
interface IMComponent {
    /**
     * Inject dependencies into ConversationViewModel
     * */
    fun inject(viewModel: ConversationViewModel)

    /**
     * Inject dependencies into UserListVm
     * */
    fun inject(viewModel: UserListVm)

    /**
     * Inject dependencies into ImNotificationViewModel
     * */
    fun inject(viewModel: ImNotificationViewModel)

    /**
     * Inject dependencies into NotificationSettingVm
     * */
    fun inject(viewModel: NotificationSettingVm)
}
