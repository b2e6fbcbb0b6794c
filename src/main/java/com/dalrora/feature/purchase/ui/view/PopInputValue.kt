/*
 * Bottom popup that collects either a one-line price or free multi-line note text and hands the
 * trimmed result to onInputComplete. The layout is bound in onCreate, then setupViewAndEvent
 * configures the field by inputType, pre-fills hasInputValue and wires the complete button. In
 * price mode the keyboard Done action goes through that same button, so both paths deliver the
 * value and dismiss.
 */
package com.dalrora.feature.purchase.ui.view

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.PurchasePopLayoutInputBinding
import com.lxj.xpopup.core.BottomPopupView
import cool.dingstock.appbase.util.setOnShakeProofClickListener

/**
 * 获取输入框的值 是否多行
 *
 * @property inputType PurchaseInputType
 * @property hasInputValue String?
 * @property hint String
 * @property onInputComplete Function1<String, Unit>
 */
class PopInputValue(
    context: Context,
    val inputType: PurchaseInputType = PurchaseInputType.Price,
    val hasInputValue: String? = null,
    val hint: String = "自定义价格",
    val onInputComplete: (String) -> Unit
) : BottomPopupView(context) {

    enum class PurchaseInputType {
        Price, // 价格
        Note, // 备注
    }

    private lateinit var viewBinding: PurchasePopLayoutInputBinding

    override fun getImplLayoutId(): Int {
        return R.layout.purchase_pop_layout_input
    }

    override fun onCreate() {
        super.onCreate()
        // popupContentView exists only after super.onCreate has inflated getImplLayoutId, so
        // binding and setup must run in this order; viewBinding is lateinit and touching it any
        // earlier throws.
        viewBinding = PurchasePopLayoutInputBinding.bind(popupContentView)
        setupViewAndEvent()
    }

    private fun setupViewAndEvent() {
        val editText = viewBinding.editText
        editText.hint = hint
        when (inputType) {
            PurchaseInputType.Price -> {
                editText.filters = arrayOf(DecimalDigitsInputFilter(7, 2))
                editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                editText.isSingleLine = true
                // 键盘完成键触发完成按钮
                editText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Reusing the button's click keeps a single path that trims, delivers and
                        // dismisses; returning true consumes Done, while other actions return
                        // false so the editor handles them.
                        viewBinding.tvComplete.performClick()
                        return@setOnEditorActionListener true
                    } else {
                        false
                    }
                }
            }
            PurchaseInputType.Note -> {
                editText.filters = emptyArray()
                editText.setHorizontallyScrolling(false)
                editText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                editText.isSingleLine = false
            }
        }
        // A null or empty value leaves the field blank so the hint shows instead.
        if (!hasInputValue.isNullOrEmpty()) {
            editText.setText(hasInputValue)
        }
        viewBinding.tvComplete.setOnShakeProofClickListener {
            onInputComplete(editText.text.toString().trim())
            dismiss()
        }
    }
}
