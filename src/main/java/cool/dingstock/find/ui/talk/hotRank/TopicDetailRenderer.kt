/*
 * Renders a loaded topic into HotRankDetailActivity's header as the collector of its topic flow.
 * Each emitted entity clears the view model's has-more flag, then fills in the avatars,
 * participant count, title, description and the join button.
 */
package cool.dingstock.find.ui.talk.hotRank

import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.ext.setGoneIf
import kotlinx.coroutines.flow.FlowCollector

class TopicDetailRenderer(private val activity: HotRankDetailActivity) :
    FlowCollector<TalkTopicEntity> {
    override suspend fun emit(value: TalkTopicEntity) {
        updateTopic(value)
    }

    private suspend fun updateTopic(detail: TalkTopicEntity) {
        if (activity.viewModel.hasMore) {
            activity.viewModel.hasMore = false
        }
        val avatars = detail.latestUserAvatarUrls ?: ArrayList()
        activity.showAvatars(avatars)
        activity.viewBinding.tvDiscussNumber.text = detail.userCountStr ?: ""
        activity.viewBinding.tvTopicTitle.text = "          ${detail.title}"
        activity.viewBinding.tvTopicDesc.text = detail.desc
        // isExpired is compared with false and with true, so a null value disables joining but
        // keeps the add icon shown and the active label.
        activity.viewBinding.joinLayer.isEnabled = detail.isExpired == false
        activity.viewBinding.addIcon.setGoneIf(detail.isExpired == true)
        activity.viewBinding.addText.text =
            if (detail.isExpired == true) "已结束" else "参与热议"
    }
}
