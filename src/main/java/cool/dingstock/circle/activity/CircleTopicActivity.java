/*
 * Hosts a CircleTopicFragment from newPublishInstance inside a single container, with no presenter
 * and no data loading of its own. The activity also closes itself when a screen it started with
 * request code 2000 returns RESULT_OK.
 */
package cool.dingstock.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.circle.R;
import cool.dingstock.circle.fragment.CircleTopicFragment;

public class CircleTopicActivity extends DCActivity<BasePresenter> {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_activity_topic;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // When the container already holds a fragment, for example one the fragment manager
        // restored after recreation, adding a new one would stack a duplicate on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.circle_activity_topic_container) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.circle_activity_topic_container, CircleTopicFragment.newPublishInstance());
        fragmentTransaction.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public String moduleTag() {
        return "CIRCLE";
    }

    /**
     * Results for other request codes, and canceled results, leave the activity open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2000) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
