/*
 * Hosts the home screen, where a radio-group tab bar swaps fragments in fl_content through
 * FragmentSwitcher. ButterKnife binds the views in loadViewLayout, setListener attaches the tab
 * listener, and processLogic opens tab 0. currentTab remembers the last real tab so the unopened
 * middle tab can fall back to it. Back must be pressed twice within two seconds to kill the
 * process, and the switcher is reset in onDestroy.
 */
package com.eltetor.hot.read.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseActivity;
import com.eltetor.hot.read.ui.fragment.FragmentSwitcher;
import com.eltetor.hot.read.util.ToastUtil;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.hometab_radio)
    RadioGroup mRadioGroup;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.rb_news)
    RadioButton rb_news;
    @BindView(R.id.rbt_money)
    RadioButton rbt_money;
    @BindView(R.id.rb_money)
    RadioButton rb_money;
    @BindView(R.id.rb_my)
    RadioButton rb_my;

    // 声明FragmentSwitcher对象
    private FragmentSwitcher fragmentSwitcher;
    private long lastBackPressTime = 0;
    /**
     * Switcher index of the tab last shown: 0 for news, 2 for my. It starts at 0, matching the
     * first selection.
     */
    private int currentTab;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 实例化FragmentSwitcher
        fragmentSwitcher = FragmentSwitcher.getInstance(this, R.id.fl_content);
        // 选中第一个fragment
        fragmentSwitcher.select(0);

    }

    @Override
    protected void bindViews() {
        mRadioGroup = (RadioGroup) findViewById(R.id.hometab_radio);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_news:
                fragmentSwitcher.select(0);
                currentTab = 0;
                break;
            // The middle tab opens nothing. It shows a notice, unchecks itself and rechecks the
            // tab saved in currentTab, which fires this listener again for that tab.
            case R.id.rbt_money:
                ToastUtil.show("暂未开放,敬请期待");
                rbt_money.setChecked(false);
                if(currentTab == 0) {
                    rb_news.setChecked(true);
                }
                if(currentTab == 2) {
                    rb_my.setChecked(true);
                }
                break;
            case R.id.rb_my:
                fragmentSwitcher.select(2);
                currentTab = 2;
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FragmentSwitcher.reset();
    }

    /**
     * 返回键按两次退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first press, or a press more than 2000 ms after the last, only shows a hint and
            // stores the time. A second press within 2000 ms kills the process. Both paths return
            // true, so the default back handling never runs.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(),
                        "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
