/*
 * Money tab fragment that inflates fragment_money, gives the host activity's window a translucent
 * status bar and pairs itself with a MoneyPresenter; its bind, logic and listener hooks do
 * nothing.
 */
package com.eltetor.hot.read.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseMvpFragment;
import com.eltetor.hot.read.base.BasePresenter;
import com.eltetor.hot.read.presenter.MoneyPresenter;
import com.eltetor.hot.read.callback.MoneyView;

public class MoneyFragment extends BaseMvpFragment implements MoneyView{

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The flag is set on the activity's whole window, and nothing here clears it when another
        // tab is shown.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams
            .FLAG_TRANSLUCENT_STATUS);
        // With a null root, the layout_* attributes of the layout's outer element are not applied.
        return inflater.inflate(R.layout.fragment_money, null);
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    protected MoneyPresenter newPresenter() {
        return new MoneyPresenter(this);
    }
}
