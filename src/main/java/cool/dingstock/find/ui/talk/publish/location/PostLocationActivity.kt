/*
 * Lets the user pick a place to attach to a post and returns it to the caller. The launching
 * intent supplies the device location and any place already chosen. The first page of nearby
 * places loads at start, typed text switches to keyword search, and scrolling appends further
 * pages. Replacing results arrive through currentLocationResults and appended ones through
 * searchResults. Picking a row or the clear option finishes the screen with RESULT_CODE.
 */
package cool.dingstock.find.ui.talk.publish.location

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.LoadMoreBinderAdapter
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.recyclerview.decotation.LinearItemDecoration
import cool.dingstock.find.R
import cool.dingstock.find.databinding.ActivityPostLocationBinding
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

/***
 *@description  发动态时选择位置类
 */

@RouterUri(host = "app.shop.example", path = ["/circle/location"], scheme = "https")
class PostLocationActivity:VMBindingActivity<LocationViewModel, ActivityPostLocationBinding>(){

    //当前定位
    private var location: Location? = null

    //当前选中位置
    private var currentLocation: LocationEntity? = null

    /**
     * Decides which paging call loadMore makes: nearby places when true, keyword matches
     * otherwise.
     */
    private var nearbyMode = true
    private val locationAdapter by lazy {
        LoadMoreBinderAdapter()
    }

    override fun moduleTag() = "post"

    override fun initBundleData() {
        // Without a location extra, no request runs at start and the list keeps the empty view.
        location = intent.extras?.getParcelable(KEY_INTENT_LOCATION)
        currentLocation = intent.extras?.getParcelable(KEY_INTENT_CURRENT_LOCATION)
    }

    override fun initListeners() {
        viewBinding.run {
            // Returns the launching intent without adding location_result, so the caller gets
            // RESULT_CODE with no chosen place. This is how clearing the place is reported.
            clearAddressLayout.setOnClickListener {
                setResult(RESULT_CODE,intent)
                finish()
            }
            clearIcon.setOnClickListener {
                searchEdit.setText("")
            }
        }

    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {

        // The adapter must be configured before results are observed and requested, since both
        // observers write into locationAdapter.
        setupViews()
        observerDataChange()

        requestCurrentLocation()

    }

    /*
    * 加载更多数据
    * */
    fun appendLocations(location: List<LocationEntity>) {
        locationAdapter.loadMoreModule?.let {
            // An empty page means there are no more results, so loading is marked complete and
            // ended and the list stops asking for more.
            if (location.isEmpty()) {

                it.loadMoreComplete()
                it.loadMoreEnd()

            } else {
                for (loc in location) {
                    // Rows equal to the place passed in by the caller are flagged so the list
                    // shows it as selected. This relies on LocationEntity equality.
                    if (loc.equals(currentLocation)) {
                        loc.isSelected = true
                    }
                }
                locationAdapter.addData(location)
                it.loadMoreComplete()
            }

        }
    }

    fun showLocations(location: List<LocationEntity>?) {
        // Null or empty results clear the list and show the empty layout in its place.
        if (location.isNullOrEmpty()) {
            locationAdapter.setEmptyView(R.layout.layout_empty_location)
            locationAdapter.setList(emptyList())
        } else {
            location.forEach {
                if (it != null && currentLocation != null && it == currentLocation) {
                    it.isSelected = true
                }
            }
            locationAdapter.setList(location)

        }
    }

    //请求定位地址接口
    fun requestCurrentLocation() {

        location?.let {
            it.toString()
            // Paging starts again from page 1 at this location, and the results come back through
            // currentLocationResults.
            viewModel.updateLocation(it)
        }
    }

    // 加载更多类型
    private fun loadMore() {
        if (nearbyMode) {
            viewModel.loadMoreNearby()
        } else {
            viewModel.loadMoreKeyword()
        }
    }

    /**
     * 列表选中事件响应。逻辑：选中 LocationEntity 类时会执行以下逻辑
     * 1. 输出所选择的 LocationEntity 到 location_result 参数
     * 2. 结束当前页面
     */
    private fun onLocationSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The list may hold other row types, and only a LocationEntity row is returned as the
        // result.
        val LocationEntity = adapter.data[position]
        if (LocationEntity !is LocationEntity) return

        // The choice is added to the launching intent under location_result, next to that intent's
        // original extras.
        intent.putExtra(KEY_RESULT_LOCATION, LocationEntity)
        setResult(RESULT_CODE, intent)

        finish()
    }

    /*
    * 取消按钮
    * */
    private fun onCloseClick(view: View) {
        finish()
    }

    @SuppressLint("CheckResult")
    private fun setupViews() {
        // The unselected marker is shown only when no place was chosen before the screen opened.
        if (currentLocation != null) {
            viewBinding.unselectedIcon.visibility = View.GONE
        } else {
            viewBinding.unselectedIcon.visibility = View.VISIBLE
        }
        locationAdapter.run {
            addItemBinder(LocationEntity::class.java, LocationItemBinder())
            setEmptyView(R.layout.layout_empty_location)
            // Fires when the list scrolls near its end, and the fetched page arrives through
            // searchResults and appendLocations.
            loadMoreModule?.setOnLoadMoreListener {
                loadMore()
            }
            setOnItemClickListener { adapter, view, position ->
                onLocationSelected(
                    adapter,
                    view,
                    position
                )
            }
        }

        viewBinding.locationList.run {
            adapter = locationAdapter
            layoutManager = LinearLayoutManager(this@PostLocationActivity)
            val itemDecoration = LinearItemDecoration(
                resources.getDrawable(R.drawable.divider_location),
                0
            )
            // Dividers go between rows and after the last row, but not above the first one.
            itemDecoration.showHeadDivider(false)
            itemDecoration.showFootDivider(true)
            addItemDecoration(itemDecoration)
        }

        // 取消按钮，返回上一级页面
        viewBinding.cancelText.setOnClickListener {
            onCloseClick(it)
        }

        // 加载相关文本
        viewBinding.run {
            searchEdit.isFocusable = true
            searchEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val keyWord = searchEdit.text.toString()
                    // Clearing the text returns to the nearby list from page 1, while any other
                    // text starts a keyword search.
                    if (keyWord.isEmpty()) {
                        clearIcon.setGoneIf()
                        nearbyMode = true
                        location?.let { viewModel.updateLocation(it) }
                    } else {
                        clearIcon.setInvisibleIf()
                        searchDebounced(keyWord)
                    }

                }

            })
        }
    }

    private fun searchDebounced(it: String) {
        // The search uses the text captured at this change, and searchKeyword resets paging to
        // page 1 for it.
        Flowable.just(it).debounce(800, TimeUnit.MILLISECONDS)
            .filter {
                it.isNotEmpty()
            }
            .subscribe({
                nearbyMode = false
                viewModel.searchKeyword(it)
            }, {

            })
    }

    private fun observerDataChange() {
        // First pages replace the whole list, and later pages are appended to it.
        viewModel.currentLocationResults.observe(this) {
            showLocations(it)
        }
        viewModel.searchResults.observe(this) {
            appendLocations(it)
        }
        // A failed request is told by its message, and a failed further page ends the loading
        // footer as failed, so the list can ask for that page again.
        viewModel.loadError.observe(this) {
            showToastShort(it.message)
            if (!it.isRefresh) locationAdapter.loadMoreModule?.loadMoreFail()
        }
    }

    companion object {
        /**
         * Picking and clearing use the same code, and the caller tells them apart by whether
         * location_result is present.
         */
        const val RESULT_CODE = 0x101
        const val KEY_INTENT_LOCATION = "locationInfo"
        const val KEY_INTENT_CURRENT_LOCATION = "current_location"
        const val KEY_RESULT_LOCATION = "location_result"
    }
}
