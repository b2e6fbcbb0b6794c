/*
 * The author of a post.
 */
package cool.dingstock.lib_base.entity.bean.circle;

/**
 * objectId and id are two separate strings; nothing here links them or copies one to the other.
 */
public class CircleUserBean {
    private String objectId;
    private String id;
    private String nickName;
    private String avatarUrl;
    private boolean followed;
    private boolean block;

    public CircleUserBean() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * Reads the same field as isFollowed, so both accessors always agree.
     */
    public boolean getFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isBlock() {
        return block;
    }

    /**
     * Same as isBlock: both getters read the block field, which only setBlock changes.
     */
    public boolean getBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }
}
