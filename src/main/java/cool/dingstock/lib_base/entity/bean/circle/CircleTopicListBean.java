/*
 * A titled list of recommended topics.
 */
package cool.dingstock.lib_base.entity.bean.circle;

import java.util.List;

/**
 * Pairs a header text with its topics. The list is kept by reference and is null until set, so
 * iterating it needs a null check.
 */
public class CircleTopicListBean {
    private String header;
    private List<CircleTopicBean> topics;

    public CircleTopicListBean() {
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<CircleTopicBean> getTopics() {
        return topics;
    }

    public void setTopics(List<CircleTopicBean> topics) {
        this.topics = topics;
    }
}
