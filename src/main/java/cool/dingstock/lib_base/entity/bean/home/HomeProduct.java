/*
 * A product (sneaker) of the calendar and price pages: names, prices, counts and the user's marks.
 */
package cool.dingstock.lib_base.entity.bean.home;

import cool.dingstock.appbase.entity.bean.home.fashion.VideoEntity;
import java.util.List;

/**
 * Plain data holder whose only non-trivial parts are two display helpers and a transient day
 * stamp. Lists and the brand are stored and returned by reference, and fields left unset read as
 * null, 0 or false. Getters do no conversion.
 */
public class HomeProduct {
    private String objectId;
    private String name;
    private String imageUrl;
    /**
     * The price is kept as whatever text it was given. nicePrice turns null or "" into "-" for
     * display; for example, "1299" stays "1299".
     */
    private String price;
    private String sku;
    private String headerName;
    private HomeBrandBean brand;
    /**
     * avatarUrls and extraImageUrls are separate lists, each null until set.
     */
    private List<String> avatarUrls;
    private List<String> extraImageUrls;
    private int raffleCount;
    private int subscribeCount;
    private boolean subscribed;
    private int commentCount;
    /**
     * The counts are ints starting at 0. Setting the liked, disliked or subscribed flags leaves
     * them unchanged.
     */
    private int likeCount;
    private int dislikeCount;
    private boolean liked;
    /**
     * liked and disliked are set separately; setting one leaves the other as it was.
     */
    private boolean disliked;
    /**
     * Unlike the other counts this is an Integer, so it is null when no count was given. Unboxing
     * it into an int would then throw.
     */
    private Integer dealCount;
    /**
     * Drives nicePriceUrl: null or "" gives "", and any other value gives the fixed label string.
     */
    private String checkPriceUrl;
    private String talkId;
    private List<VideoEntity> videoMaps;
    /**
     * start and end are separate flags, and each has both an is- and a get- accessor reading the
     * same field.
     */
    private boolean start;
    private boolean end;
    /** The day of the calendar section the product is listed under (set by the release calendar, not sent). */
    private transient long sectionTimestamp;

    public HomeProduct() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public HomeBrandBean getBrand() {
        return brand;
    }

    public void setBrand(HomeBrandBean brand) {
        this.brand = brand;
    }

    public List<String> getAvatarUrls() {
        return avatarUrls;
    }

    public void setAvatarUrls(List<String> avatarUrls) {
        this.avatarUrls = avatarUrls;
    }

    public List<String> getExtraImageUrls() {
        return extraImageUrls;
    }

    public void setExtraImageUrls(List<String> extraImageUrls) {
        this.extraImageUrls = extraImageUrls;
    }

    public int getRaffleCount() {
        return raffleCount;
    }

    public void setRaffleCount(int raffleCount) {
        this.raffleCount = raffleCount;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Reads the same field as isSubscribed, so both forms return the one flag.
     */
    public boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean getLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isDisliked() {
        return disliked;
    }

    public boolean getDisliked() {
        return disliked;
    }

    public void setDisliked(boolean disliked) {
        this.disliked = disliked;
    }

    public Integer getDealCount() {
        return dealCount;
    }

    public void setDealCount(Integer dealCount) {
        this.dealCount = dealCount;
    }

    public String getCheckPriceUrl() {
        return checkPriceUrl;
    }

    public void setCheckPriceUrl(String checkPriceUrl) {
        this.checkPriceUrl = checkPriceUrl;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public List<VideoEntity> getVideoMaps() {
        return videoMaps;
    }

    public void setVideoMaps(List<VideoEntity> videoMaps) {
        this.videoMaps = videoMaps;
    }

    public boolean isStart() {
        return start;
    }

    public boolean getStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean getEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    /** The market price to show, or "-" when there is none. */

    public String nicePrice() { return price == null || price.isEmpty() ? "-" : price; }

    /** The check-price word to show beside its mark, or "" when there is no check-price link. */

    public String nicePriceUrl() { return checkPriceUrl == null || checkPriceUrl.isEmpty() ? "" : "查价"; }

    /**
     * Stays 0 until something sets it. Because the field is transient, Java serialization and
     * Gson's default settings skip it, so a bean parsed from JSON starts with 0 here.
     */
    public long getSectionTimestamp() {
        return sectionTimestamp;
    }

    /**
     * The value is only stored; its unit is whatever the caller passes.
     */
    public void setSectionTimestamp(long sectionTimestamp) {
        this.sectionTimestamp = sectionTimestamp;
    }
}
