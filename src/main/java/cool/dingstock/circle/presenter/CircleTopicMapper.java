/*
 * Maps the server's talk entities to CircleTopicBean objects for the circle screens. toTopic
 * copies the fields one by one, and toTopics applies it to a list, skipping entries that map to
 * null. Both methods are static and the class cannot be instantiated.
 */
package cool.dingstock.circle.presenter;

import java.util.ArrayList;
import java.util.List;

import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity;
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicBean;

/**
 * Turns the server's talks (TalkTopicEntity) into the circle screens' topic (CircleTopicBean): a
 * trading talk composes deals ("trade"), the others plain posts ("normal").
 */
final class CircleTopicMapper {

    private CircleTopicMapper() {
    }

    static CircleTopicBean toTopic(TalkTopicEntity talk) {
        if (talk == null) {
            return null;
        }
        CircleTopicBean bean = new CircleTopicBean();
        bean.setObjectId(talk.getId());
        // The title stands in only when the name is null; an empty name is kept as it is.
        bean.setName(talk.getName() != null ? talk.getName() : talk.getTitle());
        bean.setDesc(talk.getDesc());
        bean.setPlaceholders(talk.getPlaceholders());
        bean.setImageUrl(talk.getImageUrl());
        // The image URL fills both image fields.
        bean.setStaticImageUrl(talk.getImageUrl());
        bean.setSubscribed(talk.isMutual());
        // isDeal may be null, and Boolean.TRUE.equals counts null as false, so such a talk gets
        // "normal".
        bean.setComposeType(Boolean.TRUE.equals(talk.isDeal()) ? "trade" : "normal");
        return bean;
    }

    static List<CircleTopicBean> toTopics(List<TalkTopicEntity> talks) {
        // A null input yields an empty list rather than null, and null elements are dropped
        // because toTopic returns null for them.
        List<CircleTopicBean> out = new ArrayList<>();
        if (talks == null) {
            return out;
        }
        for (TalkTopicEntity talk : talks) {
            CircleTopicBean bean = toTopic(talk);
            if (bean != null) {
                out.add(bean);
            }
        }
        return out;
    }
}
