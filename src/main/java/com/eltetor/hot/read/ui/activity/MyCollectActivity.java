/*
 * Hosts a CollectFragment in fra_collect, with a back image that closes the screen and a text
 * button that calls the fragment's clearAll. All setup runs from loadViewLayout: the layout is
 * set, click listeners attached, initState called and the fragment added. bindViews, setListener
 * and processLogic are left empty. Activity results are passed on to the fragment.
 */
package com.eltetor.hot.read.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseActivity;
import com.eltetor.hot.read.ui.fragment.CollectFragment;

public class MyCollectActivity extends BaseActivity implements View.OnClickListener {

    private CollectFragment collectFragment;
    private ImageView backButton;
    private TextView cleanButton;

    @Override
    protected void bindViews() {

    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.collect_iv_back);
        cleanButton = (TextView) findViewById(R.id.collect_tv_clean);
        backButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_collect);
        // initViews must follow setContentView, because its findViewById calls search the layout
        // set on the line above.
        initViews();
        initState();
        initFragment();
    }

    private void initFragment() {
        collectFragment = CollectFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fra_collect, collectFragment).commit();
        getSupportFragmentManager().beginTransaction().show(collectFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed explicitly so the fragment also receives results for requests this
        // activity made.
        collectFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.collect_iv_back:
                finish();
                break;
            case R.id.collect_tv_clean:
                // The null check covers a click that arrives before the fragment is created.
                if(collectFragment != null){
                    collectFragment.clearAll();
                }
                break;
        }
    }
}
