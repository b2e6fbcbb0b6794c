/*
 * The result of opening boxes: the goods got and the cards that can be used next.
 */
package cool.dingstock.appbase.entity.bean.box;

import java.util.ArrayList;
import java.util.List;

public class OpenBoxEntity {
    private String recordId;
    private String boxId;
    private List<BagGoodEntity> list = new ArrayList<>();
    private String sizeStr;
    private String shareTitle;
    private String shareImage;
    private boolean shareToMini;
    private Integer newPlayerReward;
    private Boolean showReopenBtn;
    private Boolean showMultiCard;
    private Boolean showSizeCard;
    private Boolean hasMultiCard;
    private Boolean canUseSizeCard;
    private Card multiCard;
    private Card reopenCard;
    private Card sizeCard;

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

        private String imgUrl;

        private int cost;

        private String level;

        private String name;

    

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
