/*
 * Shows the earnings layout with a back button and nothing more. Unlike the other screens, it
 * extends AppCompatActivity directly and binds its views itself in onCreate.
 */
package com.eltetor.hot.read.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltetor.hot.read.R;

/**
 * 我的收益
 */
public class MyProfitActivity extends AppCompatActivity {

    @BindView(R.id.profit_iv_back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profit_activity);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.profit_iv_back)
    public void onClick(View view) {
        finish();
    }
}
