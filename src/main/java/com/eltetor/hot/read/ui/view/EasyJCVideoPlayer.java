/*
 * A JCVideoPlayerStandard that uses its own layout with an added duration label, shown or hidden
 * as the player's state changes. init looks up the label's container and text view,
 * setDurationText fills in the text, and changeUiToNormal and setUiWitStateAndScreen toggle the
 * container's visibility.
 */
package com.eltetor.hot.read.ui.view;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetor.hot.read.R;

/**
 * 新增加时长功能的视频播放器
 */

public class EasyJCVideoPlayer extends JCVideoPlayerStandard {

    private LinearLayout durationLayout;
    private TextView durationText;

    public EasyJCVideoPlayer(Context context) {
        super(context);
    }

    public EasyJCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // durationLayout is assigned in init(Context). That method must run before this one or the
        // call throws a NullPointerException.
        durationLayout.setVisibility(VISIBLE);
    }

    @Override
    public void init(Context context) {
        // super.init must come first so that the player's layout is in place before the duration
        // views are looked up.
        super.init(context);
        durationLayout = (LinearLayout) findViewById(R.id.llDuration);
        durationText = (TextView) findViewById(R.id.tvDuration);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_easy_video_player;
    }

    public void setDurationText(String text) {
        durationText.setText(text);
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // 根据播放器当前状态显示或隐藏时长
        switch (this.currentState) {
            case CURRENT_STATE_PREPARING:
                durationLayout.setVisibility(GONE);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
            case CURRENT_STATE_ERROR:
                durationLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }
}
