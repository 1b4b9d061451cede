/*
 * Shows a two-tab message screen whose title row holds two clickable items and whose content area
 * hosts two fragments, added once and then shown or hidden rather than replaced. loadViewLayout
 * runs setup in order: views first, then state, then data, because initData builds the TabItems
 * from titleLayout, which initViews must already have found. switchTab is the single path for
 * changing pages, used by the tab items and at startup, and it keeps currentIndex, the visible
 * fragment and the tab colours in step. The clean button acts only while the first tab is showing,
 * and activity results are forwarded to the first fragment.
 */
package com.eltetor.hot.read.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetor.hot.read.R;
import com.eltetor.hot.read.base.BaseActivity;
import com.eltetor.hot.read.ui.fragment.CollectFragment;
import com.eltetor.hot.read.ui.fragment.NoticeFragement;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息界面
 */
public class MySessionActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout titleLayout;
	private TextView cleanView;
	private ImageView backView;
	/**
	 * Index-aligned with the tab positions: element 0 belongs to tab 0 and element 1 to tab 1.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	private TabItem noticeTab;
	private TabItem announcementTab;
	/**
	 * -1 means no tab shown yet, so the first switchTab(0) passes its same-index check.
	 */
	private int currentIndex = -1;
	
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.my_session_activity);
		initViews();
		initState();
		initData();
	}

	@Override
	protected void bindViews() {

	}

	private void initViews() {
		backView = (ImageView) findViewById(R.id.session_iv_back);
		cleanView = (TextView) findViewById(R.id.session_tv_clean);
		titleLayout = (LinearLayout) findViewById(R.id.ll_title_session);
		backView.setOnClickListener(this);
		cleanView.setOnClickListener(this);
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
	
	}
	
	private void initData(){
		fragments.add(CollectFragment.newInstance());
    	fragments.add(NoticeFragement.newInstance());
        titles.add("通知");
        titles.add("公告");
        noticeTab = new TabItem(titleLayout, 0, "通知");
        announcementTab = new TabItem(titleLayout, 1, "公告");
        // Both fragments are added hidden in one transaction, so switching later only toggles
        // visibility and neither is removed.
        getSupportFragmentManager().beginTransaction().add(R.id.session_content, fragments.get(0)).add(R.id.session_content, fragments.get(1))
                .hide(fragments.get(0)).hide(fragments.get(1)).commit();
        switchTab(0);
	}

	@Override
	protected void setListener() {

	}
	//切换显示的页面
	private void switchTab(int index){
        // Tapping the tab that is already selected does nothing.
        if(index!=currentIndex){
            // Hiding both and then showing one avoids tracking which was visible; index must be 0
            // or 1 or get throws.
            getSupportFragmentManager().beginTransaction().hide(fragments.get(0)).hide(fragments.get(1)).show(fragments.get(index)).commit();
            currentIndex = index;
    		if (currentIndex == 0){
    			noticeTab.setSelected(true);
    			announcementTab.setSelected(false);
    		}else{
    			noticeTab.setSelected(false);
    			announcementTab.setSelected(true);
    		}
        }
    }
	
	class TabItem{
        int normalColor;
        int selectedColor;
         
        TextView titleView;
        View indicatorView;
         
        int position;
        public TabItem(ViewGroup parent, int position, String title){
            // Relies on the layout: the title row's child at position is a ViewGroup whose first
            // child is the label and second the underline; another shape throws ClassCastException
            // or NullPointerException.
            ViewGroup itemLayout = (ViewGroup) parent.getChildAt(position);
            this.position = position;
            titleView = (TextView) itemLayout.getChildAt(0);
            indicatorView = itemLayout.getChildAt(1);
            normalColor = Color.parseColor("#333333");
            selectedColor = Color.parseColor("#ff5f3d");
            titleView.setText(title);
            // The indicator's colour is set once; selection only toggles its visibility, and
            // INVISIBLE keeps its space so the row does not shift.
            indicatorView.setBackgroundColor(selectedColor);
            itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switchTab(TabItem.this.position);
				}
			});
        }
         
        public void setSelected(boolean isSelected){
            if(isSelected){
                titleView.setTextColor(selectedColor);
                indicatorView.setVisibility(View.VISIBLE);
            }else{
                titleView.setTextColor(normalColor);
                indicatorView.setVisibility(View.INVISIBLE);
            }
        }
         
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.session_iv_back:
			finish();
			break;
		case R.id.session_tv_clean:
			clearFragment(currentIndex);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// the notice tab's CollectFragment opened the detail through this activity
		fragments.get(0).onActivityResult(requestCode, resultCode, data);
	}

	private void clearFragment(int index){
		// Only index 0 has a case; for 1, or -1 before any tab is shown, the switch does nothing.
		switch (index){
		case 0:
			((CollectFragment)fragments.get(0)).clearAll();
			break;
		}
	}
}
