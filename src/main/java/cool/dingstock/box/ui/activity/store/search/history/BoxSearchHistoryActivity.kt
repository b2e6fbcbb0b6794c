/*
 * Drives a search screen that shows recent searches and hot words as wrapped tag lists above a
 * search box. The activity finds its views, wires both adapters and the text box, then observes
 * two LiveData streams from BoxSearchVM and asks it for hot words; history is reloaded on every
 * resume. Tapping a tag or pressing the keyboard's search action goes through searchKeyword, which
 * records the keyword in history before opening the result page. The delete icon asks for
 * confirmation and then tells the view model to clear all history.
 */
package cool.dingstock.box.ui.activity.store.search.history

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.entity.bean.box.BoxSearchHotEntity
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.hideKeyboard
import cool.dingstock.appbase.mvvm.activity.VMActivity
import cool.dingstock.appbase.router.DcRouter
import cool.dalrora.appbase.widget.commondialog.CommonDialog
import cool.dingstock.box.R
import cool.dingstock.box.provider.BoxSearchHintProvider

/**
 * 潮品库搜索
 */
@RouterUri(host = "links.example", path = ["/box/search"], scheme = "https")
class BoxSearchHistoryActivity : VMActivity<BoxSearchVM>() {

    /**
     * Each group lets a whole section be shown or hidden in one visibility call; these fields stay
     * null until bindViews runs.
     */
    private var hotGroup: Group? = null
    private var latestGroup: Group? = null

    private var hotContent: RecyclerView? = null
    private var latestContent: RecyclerView? = null
    private var latestDeleteButton: ImageView? = null

    private var searchEdit: EditText? = null
    private var clearButton: ImageView? = null
    private var cancelButton: TextView? = null


    /**
     * Both adapters are created on first use in setupView and reused after that; each is given
     * only a String item binder.
     */
    private val historyAdapter by lazy {
        BaseBinderAdapter()
    }

    private val hotAdapter by lazy {
        BaseBinderAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.box_fragment_search_history
    }

    /**
     * bindViews must run first, because until then every view field is null and the ?. calls in
     * the later steps would do nothing.
     */
    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        bindViews()
        setupView()
        observeViewModel()
        initData()
    }

    override fun bindEvents() {
        cancelButton?.setOnClickListener {
            finish()
        }
        clearButton?.setOnClickListener {
            searchEdit?.setText("")
        }
    }

    /**
     * Reloading on each resume re-reads the stored history string; the view model's set ignores
     * keywords it already holds, so repeated reloads do not duplicate tags.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadHistory()
    }

    private fun bindViews() {
        hotGroup = findViewById(R.id.shop_search_history_hot_group)
        latestGroup = findViewById(R.id.shop_search_history_latest_group)

        hotContent = findViewById(R.id.shop_search_history_hot_content)
        latestContent = findViewById(R.id.shop_search_history_latest_content)

        latestDeleteButton = findViewById(R.id.shop_search_history_latest_delete)
        cancelButton = findViewById(R.id.shop_search_cancel)
        clearButton = findViewById(R.id.shop_search_clear)
        searchEdit = findViewById(R.id.shop_search_edit)
    }

    private fun observeViewModel() {
        // A null or empty set hides the recent section; otherwise at most the first 10 entries in
        // the set's iteration order are shown, so 12 stored entries display only the first 10.
        viewModel.searchHistoryLiveData.observe(this) {
            if (it == null || it.isEmpty()) {
                latestGroup?.visibility = View.GONE
            } else {
                latestGroup?.visibility = View.VISIBLE
                historyAdapter.setList(it.toMutableList().take(10))
            }
        }
        viewModel.hotWordsLiveData.observe(this) {
            showHotWords(it)
        }
    }

    private fun showHotWords(list: List<BoxSearchHotEntity>?) {
        // A null or empty response hides the hot section and leaves the hint and the hot tags as
        // they were.
        if (list.isNullOrEmpty()) {
            hideHotGroup()
            return
        }
        hotGroup?.visibility = View.VISIBLE
        // The provider receives the list before randomHot is read, so the hint comes from this
        // response.
        BoxSearchHintProvider.setHotList(list)
        searchEdit?.hint = BoxSearchHintProvider.randomHot?.word
        // Null words are dropped, so there can be fewer tags than hot entities.
        hotAdapter.setList((list.map { it.word } as MutableList<String?>).filterNotNull())
    }

    private fun setupView() {
        latestDeleteButton?.setOnClickListener {
            showClearDialog()
        }

        // Clicking a tag searches its text directly; the cast holds because String is the only
        // type given an item binder.
        historyAdapter.addItemBinder(String::class.java, BoxSearchFlowItemBinder())
        historyAdapter.setOnItemClickListener { _, _, position ->
            searchKeyword(historyAdapter.data[position] as String)
        }
        latestContent?.let {
            it.layoutManager = FlexboxLayoutManager(this)
            it.adapter = historyAdapter
            // The count check stops repeated setup from stacking a second spacing decoration; each
            // tag gets 11dp on its right and bottom, which spaces both the tags in a row and the
            // wrapped rows.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.set(0, 0, dpToPx(11).toInt(), dpToPx(11).toInt())
                    }
                })
            }
        }
        hotAdapter.addItemBinder(String::class.java, BoxSearchFlowItemBinder())
        hotAdapter.setOnItemClickListener { _, _, position ->
            searchKeyword(hotAdapter.data[position] as String)
        }
        hotContent?.let {
            it.layoutManager = FlexboxLayoutManager(this)
            it.adapter = hotAdapter
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.set(0, 0, dpToPx(11).toInt(), dpToPx(11).toInt())
                    }
                })
            }
        }
        // Focus is requested at start so typing goes straight into the search box.
        searchEdit?.let {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear button is visible only while there is text; emptying the box with
                    // that button also fires this callback and hides it.
                    if (s.isNullOrEmpty()) {
                        clearButton?.visibility = View.GONE
                    } else {
                        clearButton?.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Only the keyboard's search action is handled; returning false leaves every other
            // action to the default handling.
            it.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With no focused view in the window, the action is left unhandled and nothing
                    // is searched.
                    if (currentFocus == null) return@setOnEditorActionListener false
                    hideKeyboard()
                    val keyWord = v.text.toString().trim()
                    // An empty input searches for the hint word
                    searchKeyword(if (keyWord.isEmpty()) v.hint.toString() else keyWord)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * History is updated before routing, so the keyword is already stored when the result page
     * opens; searching an existing entry moves it to the end of the history set.
     */
    private fun searchKeyword(keyWord: String) {
        viewModel.addHistory(keyWord)
        DcRouter(BoxConstant.Uri.SEARCH_RESULT)
                .putUriParameter("keyword", keyWord)
                .start()
    }

    private fun hideHotGroup() {
        hotGroup?.visibility = View.GONE
    }


    override fun moduleTag(): String {
        return "box"
    }

    private fun clearHistory() {
        viewModel.clearHistory()
    }

    /**
     * Only the confirm listener clears history, so dismissing the dialog any other way leaves the
     * records intact.
     */
    private fun showClearDialog() {
        CommonDialog.Builder(this)
                .setContent("您确定要删除所有搜索记录吗？")
                .setConfirmTxt("确认")
                .setCancelTxt("取消")
                .setOnConfirmClickListener {
                    clearHistory()
                }.build().show()
    }

    /**
     * The result comes back through hotWordsLiveData, which observeViewModel has already
     * subscribed to, rather than as a return value.
     */
    private fun initData() {
        viewModel.loadHotWords()
    }

}
