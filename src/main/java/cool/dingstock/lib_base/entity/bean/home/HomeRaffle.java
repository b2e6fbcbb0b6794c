/*
 * One raffle (release channel) of a product: where, when, how, and whether the user joined.
 */
package cool.dingstock.lib_base.entity.bean.home;

/**
 * Plain holder with no checks: every field starts as null, 0 or false until a setter or a JSON
 * mapper fills it, and each getter returns the stored value or reference as it is.
 */
public class HomeRaffle {
    private String objectId;
    private HomeBrandBean brand;
    private String releaseDateString;
    private String method;
    private String link;
    /**
     * The count of joiners is kept apart from joined; setJoined never changes it, so a caller that
     * toggles joined must adjust this count itself if the two should agree.
     */
    private int joinedCount;
    private boolean joined;
    /**
     * Kept as a raw long; no conversion or check happens here.
     */
    private long notifyDate;
    /**
     * Null until set, so a caller reading getSms().getSections() must check both levels.
     */
    private HomeRaffleSmsBean sms;
    private boolean hasFinished;

    public HomeRaffle() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public HomeBrandBean getBrand() {
        return brand;
    }

    public void setBrand(HomeBrandBean brand) {
        this.brand = brand;
    }

    public String getReleaseDateString() {
        return releaseDateString;
    }

    public void setReleaseDateString(String releaseDateString) {
        this.releaseDateString = releaseDateString;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getJoinedCount() {
        return joinedCount;
    }

    public void setJoinedCount(int joinedCount) {
        this.joinedCount = joinedCount;
    }

    public boolean isJoined() {
        return joined;
    }

    /**
     * Reads the same field as isJoined, so both accessor forms always return one value.
     */
    public boolean getJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public long getNotifyDate() {
        return notifyDate;
    }

    public void setNotifyDate(long notifyDate) {
        this.notifyDate = notifyDate;
    }

    public HomeRaffleSmsBean getSms() {
        return sms;
    }

    public void setSms(HomeRaffleSmsBean sms) {
        this.sms = sms;
    }

    public boolean isHasFinished() {
        return hasFinished;
    }

    /**
     * Shares its field with isHasFinished, so the two forms cannot disagree.
     */
    public boolean getHasFinished() {
        return hasFinished;
    }

    public void setHasFinished(boolean hasFinished) {
        this.hasFinished = hasFinished;
    }
}
