/*
 * Loads home data when created and adds a RaffleSneakerFragment into root_view for each category
 * whose type is sneakers. The injection in init runs at construction, before onCreate uses
 * homeApi. Load errors are discarded by ErrorIgnoringConsumer, which leaves the screen without
 * fragments.
 */
package cool.dingstock.calendar.sneaker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.calendar.R
import cool.dingstock.calendar.dagger.CalendarApiHelper
import cool.dingstock.calendar.sneaker.index.RaffleSneakerFragment
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class CalendarIndexActivity : AppCompatActivity() {



    @Inject
    lateinit var homeApi: HomeApi

    private var homeInfoDisposable: Disposable? = null

    init {
        CalendarApiHelper.apiComponent.injectCalendarIndexActivity(this)

    }

    fun addRaffleFragment(bean: HomeCategoryBean) {
        val transaction = supportFragmentManager.beginTransaction()
        // Each call adds one more fragment instead of replacing one, so two sneakers categories
        // give two stacked fragments.
        transaction.add(R.id.root_view, RaffleSneakerFragment.create(bean)?.setNeedMargeTop(false)!!)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index)

        if (supportFragmentManager.findFragmentById(R.id.root_view) != null) return

        homeInfoDisposable = homeApi.getHomeInfo().subscribe(Consumer {

            if(!it.err && it.res != null)
            {
                it.res?.categories?.forEach {bean->
                    if("sneakers" == bean.type)
                    {
                        addRaffleFragment(bean)
                    }
                }
            }

        }, ErrorIgnoringConsumer)

    }

    override fun onDestroy() {
        homeInfoDisposable?.dispose()
        super.onDestroy()
    }

}
