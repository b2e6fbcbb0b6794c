/*
 * Carries one brand for home lists: a name, a logo as a URL or a drawable resource id, an object
 * id, a type, its price categories and a selection flag. It travels between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR is what Android calls to rebuild instances.
 */
package cool.dingstock.lib_base.entity.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import cool.dingstock.lib_base.entity.bean.price.PriceCategoryBean;

import java.util.List;

public class HomeBrandBean implements Parcelable{

    /**
     * 品牌logo图片
     */
    private String imageUrl;

    /**
     * 品牌名称
     */
    private String name;

    /**
     * 品牌ID
     */
    private String objectId;

    /**
     * 品牌分类
     */
    private List<PriceCategoryBean> categories;

    /**
     * 品牌类别【brand, everyday, category】
     */
    private String type;

    /**
     * 品牌drawable资源ID
     */
    private int imageRes;

    /**
     * 品牌是否选中
     */
    private boolean isSelected = true;


    public void setCategories(List<PriceCategoryBean> categories) {
        this.categories = categories;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Selection lives only in memory, because writeToParcel skips it. The field initializer sets
     * true in every constructor, so a brand rebuilt from a parcel is always selected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    /** The brand's id: its objectId. */
    public String getId() {
        return objectId;
    }

    public String getObjectId() {
        return objectId;
    }

    public List<PriceCategoryBean> getCategories() {
        return categories;
    }

    public String getType() {
        return type;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public HomeBrandBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is imageUrl, name, objectId, categories, type, imageRes.
        // HomeBrandBean(Parcel) reads in the same sequence, so adding or moving a field means
        // changing both.
        dest.writeString(this.imageUrl);
        dest.writeString(this.name);
        dest.writeString(this.objectId);
        // writeTypedList lets each PriceCategoryBean write itself, and a null list comes back as
        // null rather than empty.
        dest.writeTypedList(this.categories);
        dest.writeString(this.type);
        dest.writeInt(this.imageRes);
    }

    protected HomeBrandBean(Parcel in) {
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.objectId = in.readString();
        // PriceCategoryBean.CREATOR rebuilds each element and must match the typed list written in
        // writeToParcel.
        this.categories = in.createTypedArrayList(PriceCategoryBean.CREATOR);
        this.type = in.readString();
        this.imageRes = in.readInt();
    }

    public static final Creator<HomeBrandBean> CREATOR = new Creator<HomeBrandBean>() {
        @Override
        public HomeBrandBean createFromParcel(Parcel source) {
            return new HomeBrandBean(source);
        }

        @Override
        public HomeBrandBean[] newArray(int size) {
            return new HomeBrandBean[size];
        }
    };
}
