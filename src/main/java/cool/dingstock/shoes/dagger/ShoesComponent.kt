/*
 * Singleton-scoped Dagger component, built on NetworkModule, that fills the @Inject fields of the
 * shoe screens' view models and of one header widget. Each target calls its matching inject
 * method, usually on the component that ShoesApiHelper shares.
 */
package cool.dingstock.shoes.dagger

import api.NetworkModule
import cool.dingstock.shoes.ui.allPicture.AllPictureViewModel
import cool.dingstock.shoes.ui.dialog.AuthViewModel
import cool.dingstock.shoes.ui.dialog.SelectedDealDialogViewModel
import cool.dingstock.shoes.ui.goodsSeries.GoodsSeriesViewModel
import cool.dingstock.shoes.ui.preview.ShoesPreviewViewModel
import cool.dingstock.shoes.ui.series.comment.ShoesCommentViewModel
import cool.dingstock.shoes.ui.series.details.SeriesDetailsVM
import cool.dingstock.shoes.ui.series.list.SeriesListViewModel
import cool.dingstock.shoes.ui.widget.SeriesDetailsHeader

import dagger.Component

import javax.inject.Singleton

/**
 *
 * des 鞋类API配置
 */
@Singleton
@Component(modules = [NetworkModule::class])
interface ShoesComponent {

    /**
     * Dagger picks the overload by static type. A subclass of a listed target needs its own
     * method, or its extra fields stay empty.
     */
    fun inject(shoesViewModel: SeriesDetailsVM)

    fun inject(shoesViewModel: ShoesPreviewViewModel)

    fun inject(viewModel: SeriesListViewModel)

    fun inject(viewModel: ShoesCommentViewModel)

    fun inject(viewModel: GoodsSeriesViewModel)

    fun inject(viewModel: SeriesDetailsHeader)

    fun inject(viewModel: AllPictureViewModel)

    fun inject(target: SelectedDealDialogViewModel)

    fun inject(target: AuthViewModel)

}
