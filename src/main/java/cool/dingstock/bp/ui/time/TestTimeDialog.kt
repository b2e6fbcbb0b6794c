/*
 * Runs eight network delay measurements one after another through BpTimeCalibrationHelper.delay()
 * in a bottom dialog, shows each result in a four-column grid, and reports the average of the
 * successful runs when the dialog closes. requestData starts a main-thread coroutine that posts
 * the current run index to testWaitTimeLiveData and each result to testTimeLiveData. The observers
 * set up in initObserver then update the matching list row and, after the last run, write the
 * summary. The running totals are shared by the coroutine, the observers, onDismiss and reseat.
 * initDataEvent must fill the list before results arrive, because both observers index into it.
 */
package cool.dingstock.bp.ui.time

import android.content.DialogInterface
import android.graphics.Color
import android.util.Log
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import cool.dingstock.appbase.SpanUtils
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.home.bp.TestBigData
import cool.dingstock.appbase.entity.bean.home.bp.TestTimeEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.DialogBpTestTimeBinding
import cool.dalrora.bp.helper.BpTimeCalibrationHelper
import cool.dingstock.bp.ui.item.TestTimeItemBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TestTimeDialog : BaseBottomFullViewBindingFragment<DialogBpTestTimeBinding>() {
    /**
     * Sum in ms of the non-negative delays only; divided by testTimeSuccessCount to give the
     * average.
     */
    internal var testTimeAns = 0L
    internal var testTimeSuccessCount = 0
    /**
     * Becomes true only once the result for index 7 is observed; onDismiss reports the average only
     * in that case, and resets in every case.
     */
    private var testFinish = false
    /**
     * A new scope is created by every requestData call and cancelled in onDismiss.
     */
    private var scope: CoroutineScope? = null
    private var mOnTested: ((Long) -> Unit)? = null

    private val testTimeAdapter by lazy { DcBaseBinderAdapter(ArrayList()) }

    internal val testTimeLiveData = MutableLiveData<TestBigData>()
    private val testWaitTimeLiveData = MutableLiveData<Int>()


    var list: ArrayList<TestTimeEntity> = ArrayList()


    private fun initListener(): Unit = viewBinding.run {
        tvSubmit.setOnShakeProofClickListener {
            dismiss()
        }
        reTest.setOnShakeProofClickListener {
            reseat()
            requestData()
        }
    }


    private fun initObserver() {
        testTimeLiveData.observe(this) {
            // Position -1 is the placeholder posted from show and carries no result, so it is
            // ignored.
            if (it.pos == -1) return@observe

            // err marks a negative delay; that run is shown as a network error and is left out of
            // the average.
            if (it.err) {
                list[it.pos].statusValue = "网络异常"
            } else {
                list[it.pos].statusValue = it.data.statusValue
            }
            testTimeAdapter.notifyItemChangedAt(it.pos)

            // Index 7 is the eighth and last run. By then the coroutine has already added every
            // success to the totals. For example, 400 ms over 4 successes shows 100 ms; the
            // integer division drops any fraction.
            if (it.pos == 7) {
                viewBinding.reTest.isEnabled = true
                testFinish = true
                if (testTimeSuccessCount > 0) {
                    Log.e("testTimeSuccessCount", "$testTimeSuccessCount")
                    val target = SpanUtils.with(viewBinding.tvAns)
                    target.append("8次平均延迟")
                        .setForegroundColor(
                            Color.parseColor(
                                context?.resources?.getString(
                                    R.color.color_25262a
                                )
                            )
                        )
                        .append("${(testTimeAns / testTimeSuccessCount)} ms")
                        .setForegroundColor(Color.parseColor("#438FFF"))
                        .create()
                } else {
                    // With no successful runs, this branch shows a failure message and avoids
                    // dividing by zero.
                    val target = SpanUtils.with(viewBinding.tvAns)
                    target.append("获取网络时间失败")
                        .setForegroundColor(
                            Color.parseColor(
                                context?.resources?.getString(
                                    R.color.color_25262a
                                )
                            )
                        )
                        .create()
                }
            }
        }

        testWaitTimeLiveData.observe(this) {
            // -1 resets every row to waiting. Any other value is the index of the run now
            // starting, shown to the user as 1-based.
            if (it != -1) {
                viewBinding.tvAns.text = "正在进行第${it + 1}次测试"
                list[it].statusValue = "..."
                testTimeAdapter.notifyItemChangedAt(it)
            } else {
                list.forEach {
                    it.statusValue = "等待"
                    testTimeAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initRv() = viewBinding.rv.run {
        testTimeAdapter.addItemBinder(TestTimeEntity::class.java, TestTimeItemBinder())
        adapter = testTimeAdapter
        layoutManager = GridLayoutManager(context, 4)
    }


    private fun requestData() {
        viewBinding.reTest.isEnabled = false
        // async is awaited at once inside the loop, so the eight runs never overlap and results
        // arrive in index order.
        scope = CoroutineScope(Dispatchers.Main)
        scope?.launch {
            for (i in 0 until 8) {
                testWaitTimeLiveData.postValue(i)
                val async = async {
                    val delay = BpTimeCalibrationHelper.delay() ?: -1
                    if (delay < 0) {
                        testTimeLiveData.postValue(
                            TestBigData(
                                TestTimeEntity(
                                    "第${i}次",
                                    "${delay}ms"
                                ), i
                                , true
                            )
                        )
                    } else {
                        // The totals are updated in the coroutine before the result is posted, so
                        // the observer always sees counts that include this run.
                        testTimeAns += delay
                        testTimeSuccessCount += 1
                        testTimeLiveData.postValue(
                            TestBigData(
                                TestTimeEntity(
                                    "第${i}次",
                                    "${delay}ms"
                                ),
                                i
                            )
                        )
                    }
                }
                async.await()
            }
            // Submit is enabled only after all eight runs have been awaited.
            viewBinding.tvSubmit.isEnabled = true
        }

    }

    /**
     * Clears the row statuses and totals but leaves any running scope alone; the retest path calls
     * requestData next, which starts a new one.
     */
    private fun reseat() {
        list.forEach {
            it.statusValue = "等待"
        }
        testTimeAdapter.notifyDataSetChanged()
        testTimeSuccessCount = 0
        testTimeAns = 0L
        testFinish = false
    }

    /**
     * Order matters: observers first, then the eight waiting rows handed to the adapter, then the
     * RecyclerView and listeners, and the first test last.
     */
    override fun initDataEvent() {
        initObserver()
        list.clear()
        list.add(TestTimeEntity("第1次", "等待"))
        list.add(TestTimeEntity("第2次", "等待"))
        list.add(TestTimeEntity("第3次", "等待"))
        list.add(TestTimeEntity("第4次", "等待"))
        list.add(TestTimeEntity("第5次", "等待"))
        list.add(TestTimeEntity("第6次", "等待"))
        list.add(TestTimeEntity("第7次", "等待"))
        list.add(TestTimeEntity("第8次", "等待"))
        testTimeAdapter.setList(list)
        viewBinding.run {
            tvAns.text = "正在进行第一次测试"
            tvSubmit.isEnabled = false
        }
        initRv()
        initListener()
        requestData()
    }

    /**
     * Cancelling the scope stops any remaining runs. The average is passed on only after a
     * finished test with at least one success, e.g. 150 ms over 3 successes gives 50.
     */
    override fun onDismiss(dialog: DialogInterface) {
        scope?.cancel()
        if (testFinish) {
            if (testTimeSuccessCount > 0) {
                mOnTested?.invoke((testTimeAns / testTimeSuccessCount))
            }
        }
        reseat()
        super.onDismiss(dialog)
    }

    /**
     * The callback receives the average delay in ms.
     */
    fun setOnTimeTested(onTested: (Long) -> Unit) {
        mOnTested = onTested
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Resets all rows to waiting; the -1 result posted next is skipped by its observer.
        testWaitTimeLiveData.postValue(-1)
        testTimeLiveData.postValue(TestBigData(TestTimeEntity("", "100ms"), -1))
    }
}
