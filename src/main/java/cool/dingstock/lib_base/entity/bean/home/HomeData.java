/*
 * Aggregates one home screen payload: category lists, the header items, a floating button, circle
 * posts, a box item and a list of function entries. It is a plain holder with no parcelling or
 * logic, and every field is null until set except itemFuncs.
 */
package cool.dingstock.lib_base.entity.bean.home;

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean;

import java.util.ArrayList;
import java.util.List;
import cool.dalrora.appbase.entity.bean.home.BoxItemEntity;
import cool.dingstock.appbase.entity.bean.home.FuncItemEntity;
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean;

public class HomeData {

    private List<HomeCategoryBean> categories;

    /**
     * Declared as ArrayList, so setRaffleCategories accepts only ArrayList instances, not any
     * List.
     */
    private ArrayList<HomeCategoryBean> raffleCategories;

    private HomeItem items;

    private HomeFabBean fab;

    private List<CircleDynamicBean> posts;

    public void setCategories(List<HomeCategoryBean> categories) {
        this.categories = categories;
    }

    public void setFab(HomeFabBean fab) {
        this.fab = fab;
    }

    public void setItems(HomeItem items) {
        this.items = items;
    }

    public void setPosts(List<CircleDynamicBean> posts) {
        this.posts = posts;
    }

    public List<HomeCategoryBean> getCategories() {
        return categories;
    }

    public ArrayList<HomeCategoryBean> getRaffleCategories() {
        return raffleCategories;
    }

    public void setRaffleCategories(ArrayList<HomeCategoryBean> raffleCategories) {
        this.raffleCategories = raffleCategories;
    }

    public HomeItem getItems() {
        return items;
    }

    public HomeFabBean getFab() {
        return fab;
    }

    public List<CircleDynamicBean> getPosts() {
        return posts;
    }

    private BoxItemEntity boxItem;

    /**
     * Starts as an empty list, so getItemFuncs returns non-null on a fresh instance;
     * setItemFuncs(null) undoes that.
     */
    private List<FuncItemEntity> itemFuncs = new ArrayList<>();

    public BoxItemEntity getBoxItem() {
        return boxItem;
    }

    public void setBoxItem(BoxItemEntity boxItem) {
        this.boxItem = boxItem;
    }

    public List<FuncItemEntity> getItemFuncs() {
        return itemFuncs;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getItemFuncs.
     */
    public void setItemFuncs(List<FuncItemEntity> itemFuncs) {
        this.itemFuncs = itemFuncs;
    }
}
