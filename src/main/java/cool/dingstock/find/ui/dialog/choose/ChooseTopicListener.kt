/*
 * Callback for the topic sheet; a null topic means no topic was chosen.
 */
package cool.dingstock.find.ui.dialog.choose

import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity

interface ChooseTopicListener {
    fun onTopicChosen(topic: TalkTopicEntity?)
}
