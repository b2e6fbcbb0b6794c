/*
 * Lets the user request a withdrawal to an Alipay account by entering a real name, an account and
 * an amount, capped by a maxAmount read from the launch URI. initViewAndEvent parses that cap and
 * shows it in the amount hint, while initListeners wires the clear icons, the two-decimal trimming
 * and the live validation of the amount. The submit button checks the fields again before handing
 * the raw texts to the view model. When the view model reports success, the observer lowers
 * maxAmount by the entered amount, so later checks use the reduced balance.
 */
package cool.dingstock.bp.ui.withdrawal.index

import cool.dingstock.appbase.router.DcRouter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.click
import cool.dingstock.bp.databinding.ActivityWithdrawalIndexBinding
import cool.dingstock.lib_base.util.ToastHelper

/**
 * 提现入口
 */
@RouterUri(path = ["/bp/withdrawal"], scheme = "https",host = "app.shop.example")
class WithdrawalIndexActivity : VMBindingActivity<WithdrawalIndexVm, ActivityWithdrawalIndexBinding>() {

    override fun moduleTag(): String = "BP"

    /**
     * Withdrawable balance; it stays 0 when the URI has no parseable maxAmount, in which case
     * every positive amount fails the over-balance checks below.
     */
    var maxAmount: Float = 0.0f

    private var submittedAmount: Float = 0f

    override fun initListeners() {
        viewBinding.run {
            titleBar.setLeftOnClickListener {
                finish()
            }

            leftTv.click {
                DcRouter(HomeConstant.Uri.MINE_WITHDRAWAL_RECORD).start()
            }

            allWithdrawalTv.click {
                // Fills the field with the whole balance at two decimals, e.g. 12.5 becomes
                // "12.50", and this passes through the text watcher like typed input.
                amountEdit.setText(String.format("%.2f", maxAmount))
            }

            // Each clear icon is shown only while its own field has focus.
            nameEdit.setOnFocusChangeListener { _, hasFocus ->
                nameDelIv.setGoneIf(!hasFocus)
            }

            aliAccountEdit.setOnFocusChangeListener { _, hasFocus ->
                aliAccountDelIv.setGoneIf(!hasFocus)
            }

            amountEdit.setOnFocusChangeListener { _, hasFocus ->
                amountDelIv.setGoneIf(!hasFocus)
            }

            nameDelIv.click {
                nameEdit.setText("")
            }

            aliAccountDelIv.click {
                aliAccountEdit.setText("")
            }

            amountDelIv.click {
                amountEdit.setText("")
            }

            amountEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    var value = s.toString()

                    // Keep at most two decimal places
                    val split = value.split(".")
                    // For example, "3.456" splits into "3" and "456" and is rewritten as "3.45"
                    // with the cursor at the end; that setText runs onTextChanged again with
                    // "3.45", which passes unchanged.
                    if (split.size > 1) {
                        val back = split[1]
                        if (back.length > 2) {
                            val newBack = back.substring(0, 2)
                            value = "${split[0]}.$newBack"
                            amountEdit.setText(value)
                            amountEdit.setSelection(value.length)
                        }

                    }
                    // An empty field only hides the hint, so the submit button keeps whatever
                    // enabled state it had before.
                    if (value.isEmpty()) {
                        hintTv.setGoneIf(true)
                    } else {
                        withdrawalTv.isEnabled = !TextUtils.isEmpty(s)
                        var isEnable = true
                        // Amounts under 5 or above maxAmount disable the button and show the
                        // matching hint, and when both apply, e.g. 3 with maxAmount 2, the
                        // over-balance message wins. Text that does not parse, such as ".", leaves
                        // isEnable true, so the button is enabled and the hint is hidden.
                        try {
                            if (value.toFloat() < 5f) {
                                isEnable = false
                                hintTv.text = "最低提现金额5元"
                                if (value.toFloat() > maxAmount) {
                                    hintTv.text = "超过可提现金额"
                                }
                            } else if (value.toFloat() > maxAmount) {
                                isEnable = false
                                hintTv.text = "超过可提现金额"
                            }
                        } catch (e: Exception) {

                        }
                        withdrawalTv.isEnabled = isEnable
                        hintTv.setGoneIf(isEnable)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Checks the name, then the account, then the amount, showing a toast and stopping at
            // the first failure; the amount is sent as the raw field text, not the parsed float.
            withdrawalTv.click {
                if (TextUtils.isEmpty(nameEdit.text.toString())) {
                    ToastHelper.getInstance().showToast(context, "请输入真实姓名")
                    return@click
                }

                if (TextUtils.isEmpty(aliAccountEdit.text.toString())) {
                    ToastHelper.getInstance().showToast(context, "请输入支付宝账号")
                    return@click
                }

                // Text that does not parse keeps the value 0 and is reported as a zero amount.
                var submitAmount = 0f
                try {
                    submitAmount = amountEdit.text.toString().toFloat()
                } catch (e: Exception) {
                }

                if (submitAmount == 0f) {
                    ToastHelper.getInstance().showToast(context, "提现金额不能为0")
                    return@click
                }

                if (submitAmount > maxAmount) {
                    ToastHelper.getInstance().showToast(context, "提现金额超出可提现金额")
                    return@click
                }

                submittedAmount = submitAmount
                viewModel.submitWithdrawal(
                    nameEdit.text.toString(),
                    aliAccountEdit.text.toString(),
                    amountEdit.text.toString()
                )
            }
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The cap comes from the maxAmount query parameter, and a failed parse leaves it at 0; the
        // hint is built after this so it shows the parsed value.
        uri?.let {
            it.getQueryParameter("maxAmount")?.let {
                try {
                    maxAmount = it.toFloat()
                } catch (e: Exception) {
                }
            }
        }

        viewBinding.amountEdit.hint = "可提现金额¥${String.format("%.2f", maxAmount)}"

        viewBinding.titleBar.title = "提现"

        initObserver()
    }

    fun initObserver() {
        viewModel.withdrawalResult.observe(this) {
            try {
                // Subtracts the amount that was submitted, e.g. a
                // maxAmount of 20 with 7.5 submitted leaves 12.5 and the hint "可提现金额¥12.50".
                maxAmount -= submittedAmount
                viewBinding.amountEdit.hint = "可提现金额¥${String.format("%.2f", maxAmount)}"
            } catch (e: Exception) {
            }
        }
    }
}
