/*
 * The country-code list of the country picker: one row per country (name and +code), a section
 * line above the first country of each initial, narrowed by filter(keyword) to the countries whose
 * name or code contains the keyword. A tap hands the country to the click listener.
 */
package cool.mobile.account.country

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.entity.bean.account.CountryBean
import cool.dingstock.appbase.ext.setGoneIf
import cool.mobile.account.databinding.AccountItemCountryBinding

/**
 * A RecyclerView that is its own adapter host: all keeps every country given to setCountries,
 * shown keeps the filtered subset the adapter reads, and listener gets the tapped country.
 */
class CountryListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Full list, replaced as a whole by setCountries and never changed by filtering.
     */
    private val all = ArrayList<CountryBean>()
    /**
     * The rows the adapter binds; rebuilt from all on each filter call.
     */
    private val shown = ArrayList<CountryBean>()
    private var listener: ((CountryBean) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = CountryAdapter()
    }

    fun setCountries(countries: List<CountryBean>?) {
        all.clear()
        countries?.let { all.addAll(it) }
        // Resetting to an empty key shows every country, so any earlier keyword is dropped when
        // the list is replaced.
        filter("")
    }

    /**
     * A null or blank keyword keeps all countries. Names match ignoring case, codes match as
     * typed: with key "86", a country whose code is "+86" is kept.
     */
    fun filter(keyword: String?) {
        val key = keyword?.trim() ?: ""
        shown.clear()
        shown.addAll(all.filter {
            key.isEmpty() || (it.name ?: "").contains(key, true) || (it.code ?: "").contains(key)
        })
        // The whole list is replaced, so every row is rebound.
        adapter?.notifyDataSetChanged()
    }

    /** The countries the list shows now. */
    fun shownCountries(): List<CountryBean> = shown

    fun setOnCountryClickListener(listener: (CountryBean) -> Unit) {
        this.listener = listener
    }

    private inner class CountryHolder(val binding: AccountItemCountryBinding) : ViewHolder(binding.root)

    private inner class CountryAdapter : Adapter<CountryHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryHolder =
            CountryHolder(AccountItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = shown.size

        override fun onBindViewHolder(holder: CountryHolder, position: Int) {
            val country = shown[position]
            val initial = country.name?.take(1) ?: ""
            // The first row gets null, which never equals an initial, so its section line always
            // shows. A later row hides its line when its initial equals the row above; this gives
            // one line per initial only if the countries come sorted by name.
            val previous = if (position > 0) shown[position - 1].name?.take(1) ?: "" else null
            holder.binding.sectionTextView.text = initial
            holder.binding.sectionTextView.setGoneIf(initial == previous)
            holder.binding.accountItemCountryNameTxt.text = country.name
            // Codes stored as "86" or "+86" both show "+86"; a null code shows "+".
            holder.binding.accountItemCountryCodeTxt.text = "+${country.code?.removePrefix("+") ?: ""}"
            // The listener is read at tap time, so one set after binding still receives taps.
            holder.itemView.setOnClickListener { listener?.invoke(country) }
        }
    }
}
