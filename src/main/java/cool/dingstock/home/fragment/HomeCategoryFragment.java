package cool.dingstock.home.fragment;

import android.os.Bundle;

import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;

/**
 * A home tab of one category that needs no presenter and no listeners (h5, sneakers). The category
 * is stored in the arguments under "category".
 */
public abstract class HomeCategoryFragment extends DCFragment {

    /** The fragment, with the category put in its arguments. */
    static <F extends HomeCategoryFragment> F withCategory(F fragment, HomeCategoryBean category) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initListeners() {
    }
}
