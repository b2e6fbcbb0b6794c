/*
 * The result of opening boxes: the goods got and the cards that can be used next.
 */
package cool.dingstock.appbase.entity.bean.box;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of an open call, carried between screens: the goods opened, the share texts, the card
 * offers and the flags. The fields are plain data filled through setters, and the Parcel
 * constructor and writeToParcel must list them in the same order.
 */
public class OpenBoxEntity implements Parcelable {
    private String recordId;
    private String boxId;
    private List<BagGoodEntity> list = new ArrayList<>();
    private String sizeStr;
    private String shareTitle;
    private String shareImage;
    private boolean shareToMini;
    /**
     * Boxed, like the Boolean flags below, so a value that was never set stays null rather than 0
     * or false. A caller that unboxes any of them needs a null check first.
     */
    private Integer newPlayerReward;
    private Boolean showReopenBtn;
    private Boolean showMultiCard;
    private Boolean showSizeCard;
    private Boolean hasMultiCard;
    private Boolean canUseSizeCard;
    /**
     * Each of the three cards may be null. Card.write marks this with a leading byte, so a missing
     * card survives parceling.
     */
    private Card multiCard;
    private Card reopenCard;
    private Card sizeCard;
    /** A free try (nothing is kept) and the new player's first try: the result page's try state. */
    private Boolean isTry;
    private Boolean isNew;
    private Boolean hasReopenCard;
    private Boolean hasSizeCard;

    public Boolean getIsTry() {
        return isTry;
    }

    public void setIsTry(Boolean isTry) {
        this.isTry = isTry;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public Boolean getHasReopenCard() {
        return hasReopenCard;
    }

    public void setHasReopenCard(Boolean hasReopenCard) {
        this.hasReopenCard = hasReopenCard;
    }

    public Boolean getHasSizeCard() {
        return hasSizeCard;
    }

    public void setHasSizeCard(Boolean hasSizeCard) {
        this.hasSizeCard = hasSizeCard;
    }

    // ---- Parcelable: the result is handed to the open-result page as an intent extra ----

    protected OpenBoxEntity(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them. Parcel keeps no field
        // names, so adding, removing or moving a field on only one side shifts every later read
        // onto the wrong bytes.
        recordId = in.readString();
        boxId = in.readString();
        // A null list was written as a negative length and comes back as null here, even though
        // the no-arg constructor starts with an empty list.
        list = in.createTypedArrayList(BagGoodEntity.CREATOR);
        sizeStr = in.readString();
        shareTitle = in.readString();
        shareImage = in.readString();
        // shareToMini is a primitive, so it travels as a single byte: 1 for true and 0 for false.
        // Any non-zero byte reads back as true.
        shareToMini = in.readByte() != 0;
        // readValue pairs with writeValue, which stores a type tag before the value. Because of
        // this, a null Integer or Boolean comes back as null instead of failing.
        newPlayerReward = (Integer) in.readValue(Integer.class.getClassLoader());
        showReopenBtn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        showMultiCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        showSizeCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasMultiCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        canUseSizeCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Card is not Parcelable. Its static read and write pair handle both the null marker and
        // its four fields.
        multiCard = Card.read(in);
        reopenCard = Card.read(in);
        sizeCard = Card.read(in);
        isTry = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isNew = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasReopenCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasSizeCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(boxId);
        dest.writeTypedList(list);
        dest.writeString(sizeStr);
        dest.writeString(shareTitle);
        dest.writeString(shareImage);
        dest.writeByte((byte) (shareToMini ? 1 : 0));
        dest.writeValue(newPlayerReward);
        dest.writeValue(showReopenBtn);
        dest.writeValue(showMultiCard);
        dest.writeValue(showSizeCard);
        dest.writeValue(hasMultiCard);
        dest.writeValue(canUseSizeCard);
        // Each card costs one marker byte, plus its fields when it is present. For example, a card
        // with cost 30 writes 1, imgUrl, 30, level, name, while a null card writes only 0.
        Card.write(dest, multiCard);
        Card.write(dest, reopenCard);
        Card.write(dest, sizeCard);
        dest.writeValue(isTry);
        dest.writeValue(isNew);
        dest.writeValue(hasReopenCard);
        dest.writeValue(hasSizeCard);
    }

    @Override
    public int describeContents() {
        // 0 because no content needs special handling, such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the entity from a Parcel. newArray
     * backs typed arrays of the entity.
     */
    public static final Creator<OpenBoxEntity> CREATOR = new Creator<OpenBoxEntity>() {
        @Override
        public OpenBoxEntity createFromParcel(Parcel in) {
            return new OpenBoxEntity(in);
        }

        @Override
        public OpenBoxEntity[] newArray(int size) {
            return new OpenBoxEntity[size];
        }
    };

    /**
     * Starts with every field null except two: list, which is an empty ArrayList, and shareToMini,
     * which is false.
     */
    public OpenBoxEntity() {
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * Returns the held list itself, not a copy, so changes the caller makes show up in this
     * entity.
     */
    public List<BagGoodEntity> getList() {
        return list;
    }

    public void setList(List<BagGoodEntity> list) {
        this.list = list;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    /**
     * Two accessors for the same field, so isShareToMini and getShareToMini always agree.
     */
    public boolean isShareToMini() {
        return shareToMini;
    }

    public boolean getShareToMini() {
        return shareToMini;
    }

    public void setShareToMini(boolean shareToMini) {
        this.shareToMini = shareToMini;
    }

    public Integer getNewPlayerReward() {
        return newPlayerReward;
    }

    public void setNewPlayerReward(Integer newPlayerReward) {
        this.newPlayerReward = newPlayerReward;
    }

    public Boolean getShowReopenBtn() {
        return showReopenBtn;
    }

    public void setShowReopenBtn(Boolean showReopenBtn) {
        this.showReopenBtn = showReopenBtn;
    }

    public Boolean getShowMultiCard() {
        return showMultiCard;
    }

    public void setShowMultiCard(Boolean showMultiCard) {
        this.showMultiCard = showMultiCard;
    }

    public Boolean getShowSizeCard() {
        return showSizeCard;
    }

    public void setShowSizeCard(Boolean showSizeCard) {
        this.showSizeCard = showSizeCard;
    }

    public Boolean getHasMultiCard() {
        return hasMultiCard;
    }

    public void setHasMultiCard(Boolean hasMultiCard) {
        this.hasMultiCard = hasMultiCard;
    }

    public Boolean getCanUseSizeCard() {
        return canUseSizeCard;
    }

    public void setCanUseSizeCard(Boolean canUseSizeCard) {
        this.canUseSizeCard = canUseSizeCard;
    }

    public Card getMultiCard() {
        return multiCard;
    }

    public void setMultiCard(Card multiCard) {
        this.multiCard = multiCard;
    }

    public Card getReopenCard() {
        return reopenCard;
    }

    public void setReopenCard(Card reopenCard) {
        this.reopenCard = reopenCard;
    }

    public Card getSizeCard() {
        return sizeCard;
    }

    public void setSizeCard(Card sizeCard) {
        this.sizeCard = sizeCard;
    }

    /** A card that can be used on the opened box: its picture, price in coins, level and name. */

    public static class Card {

        /**
         * The Card fields have getters but no setters. Within this class, read is the one place
         * that assigns them.
         */
        private String imgUrl;

        private int cost;

        private String level;

        private String name;

        /**
         * Package-private, so code in this package (here, the OpenBoxEntity parcel methods) uses
         * it. A leading 0 byte means the entity held no card, and nothing else follows for that
         * card.
         */
        static Card read(Parcel in) {
            if (in.readByte() == 0) return null;
            Card c = new Card();
            c.imgUrl = in.readString();
            c.cost = in.readInt();
            c.level = in.readString();
            c.name = in.readString();
            return c;
        }

        /**
         * Writes the presence byte first. For a real card it then writes the four fields in the
         * order read expects: imgUrl, cost, level, name.
         */
        static void write(Parcel dest, Card c) {
            dest.writeByte((byte) (c == null ? 0 : 1));
            if (c == null) return;
            dest.writeString(c.imgUrl);
            dest.writeInt(c.cost);
            dest.writeString(c.level);
            dest.writeString(c.name);
        }

    

        public String getImgUrl() {

            return imgUrl;

        }

    

        public int getCost() {

            return cost;

        }

    

        public String getLevel() {

            return level;

        }

    

        public String getName() {

            return name;

        }

    }
}
