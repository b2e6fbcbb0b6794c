/*
 * Loads the box category tree through BoxApi and exposes it to the category screen as LiveData:
 * the top-level list, the selected category and its index. The screen first passes an optional
 * default tab id, then calls loadCategories. The load marks the matching entry, or the first one
 * when no default was given, as selected before publishing the list. Later menu taps go through
 * selectCategory, and reload repeats the request.
 */
package cool.dingstock.box.ui.activity.store.category

import androidx.lifecycle.MutableLiveData

import cool.dingstock.appbase.entity.bean.box.category.BoxCategoryEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.appbase.net.api.shop.ShopApi
import cool.dingstock.box.dagger.BoxApiHelper

import javax.inject.Inject

class BoxCategoryViewModel : BaseViewModel() {
    init {
        // Fills the @Inject fields as the view model is constructed, so the APIs are set before
        // loadCategories can run.
        BoxApiHelper.getApiBoxComponent().injectBoxCategoryViewModel(this)
    }

    @Inject
    lateinit var shopApi: ShopApi

    @Inject
    lateinit var boxAPi: BoxApi

    private val categoryListLiveData: MutableLiveData<MutableList<BoxCategoryEntity>> =
        MutableLiveData()
    /**
     * Holds the category whose children the screen shows; each change makes the screen rebuild its
     * content list.
     */
    private val selectedCategoryLiveData: MutableLiveData<BoxCategoryEntity> = MutableLiveData()
    /**
     * Read directly by the screen to find the menu row whose flag must be cleared.
     */
    private val selectedIndexLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * 这个是 category 页面传递的参数。如果有则查询之后自动显示；如果没有，则显示第一个条目
     */
    private var defaultTabLiveData = MutableLiveData<String?>()


    /**
     * 获取所有的 tab
     */
    fun loadCategories() {
        // Loading comes first. An err result shows its msg as the error state, and a failed
        // request shows its localizedMessage.
        postStateLoading()
        boxAPi.categoryList().subscribe({ result ->
            if (result.err) {//错误了，返回错误页显示
                postStateError(result.msg)
            } else {
                postStateSuccess()
                // A missing or empty list posts success and then the empty state, and selects
                // nothing.
                if (result.res?.list.isNullOrEmpty()) {
                    postStateEmpty()
                } else {
                    // Each entry whose id equals the default tab gets isSelected and becomes the
                    // selection. When the default tab is null, no entry matches and the block
                    // below picks index 0.
                    result.res?.list?.forEachIndexed { index, boxCategoryEntity ->
                        //寻找要默认选中的 分类
                        if (boxCategoryEntity.id.equals(defaultTabLiveData.value)) {
                            boxCategoryEntity.isSelected = true
                            selectedIndexLiveData.value = index
                            selectedCategoryLiveData.postValue(boxCategoryEntity)
                        }
                    }

                    if (defaultTabLiveData.value == null) {
                        val boxCategoryEntity = result.res?.list?.firstOrNull()
                        boxCategoryEntity?.isSelected = true
                        selectedIndexLiveData.value = 0
                        selectedCategoryLiveData.postValue(boxCategoryEntity)
                    }
                    // Posted after the flags are set, so the menu renders with the chosen row
                    // already highlighted.
                    categoryListLiveData.postValue(result.res?.list)
                }
            }
        }, { error ->
            postStateError(error.localizedMessage)
        })
    }

    fun getCategoryList(): MutableLiveData<MutableList<BoxCategoryEntity>> {
        return categoryListLiveData
    }

    fun getSelectedCategory(): MutableLiveData<BoxCategoryEntity> {
        return selectedCategoryLiveData
    }

    fun getSelectedIndex(): MutableLiveData<Int> {
        return selectedIndexLiveData
    }

    fun reload() {
        loadCategories()
    }


    fun selectCategory(position: Int, any: BoxCategoryEntity) {
        // Both are posted, so getSelectedIndex may still return the old index until the main
        // thread processes the update.
        selectedIndexLiveData.postValue(position)
        selectedCategoryLiveData.postValue(any)
    }


    fun setDefaultTab(defaultSelectedTab: String?) {
        // Null or empty ids are ignored, leaving the default tab null so the load selects the
        // first entry.
        if (defaultSelectedTab.isNullOrEmpty()) {
            return
        }
        defaultTabLiveData.postValue(defaultSelectedTab)
    }
}
