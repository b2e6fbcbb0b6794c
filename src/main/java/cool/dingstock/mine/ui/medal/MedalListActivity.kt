/*
 * A user's medals (route /mine/medalList with "id", the user's id; the signed-in user when absent):
 * the user's avatar and nickname over every medal, each marked owned, worn or not yet won. A medal
 * opens its detail (/mine/medalDetail with userId and achievementId).
 */
package cool.dingstock.mine.ui.medal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.mine.MedalEntity
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.mine.databinding.ActivityMedalListBinding
import cool.dingstock.mine.databinding.ItemMedalBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import router.RouteBuilder

class MedalListActivity : VMBindingActivity<MedalListViewModel, ActivityMedalListBinding>() {

    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewModel.medalQuery = intent.data?.getQueryParameter("id")?.takeIf { it.isNotEmpty() }
            ?: intent.getStringExtra("id") ?: DcAccountManager.getCurrentUser()?.id ?: ""
        mAdapter.addItemBinder(MedalEntity::class.java, MedalItemBinder { medal ->
            RouteBuilder(this, MedalDetailActivity.ROUTE)
                .withParam("userId", viewModel.medalQuery)
                .withParam("achievementId", medal.id)
                .start()
        })
        viewBinding.medalSectionRv.layoutManager = LinearLayoutManager(this)
        viewBinding.medalSectionRv.adapter = mAdapter
        lifecycleScope.launch {
            viewModel.medalListFlow.collect { bean ->
                bean ?: return@collect
                hideLoadingView()
                viewBinding.nicknameTv.text = bean.user?.nickName
                viewBinding.avatarIv.loadImage(bean.user?.avatarUrl)
                mAdapter.setList(bean.medals ?: arrayListOf())
            }
        }
        showLoadingView()
        viewModel.getMedalList()
    }

    /** Back from a medal's detail, where it may have been received or worn: the list is read again. */
    override fun onRestart() {
        super.onRestart()
        viewModel.getMedalList()
    }

    override fun initListeners() {
        viewBinding.backIv.setOnClickListener { finish() }
    }

    /** One medal: picture, name and whether the user has it. */
    class MedalItemBinder(private val onClick: (MedalEntity) -> Unit) :
        BaseViewBindingItemBinder<MedalEntity, ItemMedalBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): ItemMedalBinding =
            ItemMedalBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun bindBinding(vb: ItemMedalBinding, data: MedalEntity) {
            vb.metalIv.loadImage(data.imageUrl)
            vb.metalTv.text = data.name
            vb.availableTv.text = when {
                data.wearing -> "佩戴中"
                data.owned -> "已获得"
                else -> "未获得"
            }
            vb.countDownGroup.visibility = android.view.View.GONE
            vb.root.setOnClickListener { onClick(data) }
        }
    }
}
