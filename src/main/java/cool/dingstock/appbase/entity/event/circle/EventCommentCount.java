/*
 * Event object that carries a comment-count change for one circle dynamic: whether the count goes
 * up (add), the dynamic's id and, optionally, the dynamic bean itself. All fields stay mutable
 * through the setters.
 */
package cool.dingstock.appbase.entity.event.circle;

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean;

public class EventCommentCount {
    private boolean add;
    private String dynamicId;
    private CircleDynamicBean entity;

    public EventCommentCount(boolean add, String dynamicId) {
        this.add = add;
        this.dynamicId = dynamicId;
    }

    /**
     * entity is only set here; with the two-argument constructor getEntity returns null until
     * setEntity is called.
     */
    public EventCommentCount(boolean add, String dynamicId, CircleDynamicBean entity) {
        this.add = add;
        this.dynamicId = dynamicId;
        this.entity = entity;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public CircleDynamicBean getEntity() {
        return entity;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setEntity(CircleDynamicBean entity) {
        this.entity = entity;
    }
}
