/*
 * Carries one chat group's object id, name, avatar URL, rule text, an extra string and a joined
 * flag, all set one by one.
 */
package cool.dalrora.lib_base.entity.bean.im;

public class ChatGroupBean {

    private String avatarUrl;
    private String extra;
    /**
     * A boxed Boolean, so it is null until set. Unboxing getJoined() into a boolean without a null
     * check throws a NullPointerException.
     */
    private Boolean joined;
    private String name;
    private String objectId;
    private String rule;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setJoined(Boolean joined) {
        this.joined = joined;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getRule() {
        return rule;
    }

    public Boolean getJoined() {
        return joined;
    }
}
