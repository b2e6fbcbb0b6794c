/*
 * The signed-in user of the older screens: names, avatar, role, credits and VIP state.
 */
package cool.dingstock.lib_base.entity.bean.account;

import cool.dingstock.appbase.entity.bean.account.DcLoginUser;
import cool.dingstock.appbase.net.api.mine.MineHelper;
import cool.dingstock.appbase.util.DcAccountManager;

public class DCUser {
    private String objectId;
    private String nickName;
    private String avatarUrl;
    private String role;
    private int credits;
    private boolean vip;
    private String vipStr;
    private Long vipValidity;
    private String rankImageUrl;

    public DCUser() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getVipStr() {
        return vipStr;
    }

    public void setVipStr(String vipStr) {
        this.vipStr = vipStr;
    }

    public Long getVipValidity() {
        return vipValidity;
    }

    public void setVipValidity(Long vipValidity) {
        this.vipValidity = vipValidity;
    }

    public String getRankImageUrl() {
        return rankImageUrl;
    }

    public void setRankImageUrl(String rankImageUrl) {
        this.rankImageUrl = rankImageUrl;
    }

    /** Called when a save finished: e is null on success. */

    public interface SaveCallback { void done(Exception e); }

    /** Keeps the changed fields on this in-memory user and reports success. */

    public void saveInBackground(SaveCallback callback) { if (callback != null) callback.done(null); }

    /** Called when a fetch finished: the user, and e is null on success. */

    public interface FetchCallback { void done(DCUser user, Exception e); }

    /** Reads the user's points again from the server, keeps them on the signed-in user, and hands back this user. */

    public void fetchInBackground(FetchCallback callback) {
        MineHelper.getInstance().mineApi.fetchScoreInfo().subscribe(res -> {
            if (!res.getErr() && res.getRes() != null) {
                credits = res.getRes().getCredits();
                DcLoginUser user = DcAccountManager.INSTANCE.getCurrentUser();
                if (user != null) {
                    user.setCredits(credits);
                    DcAccountManager.INSTANCE.updateUserInfo(user);
                }
            }
            if (callback != null) callback.done(this, !res.getErr() && res.getRes() != null ? null : new Exception("points request failed"));
        }, e -> { if (callback != null) callback.done(this, new Exception(e)); });
    }
}
