/*
 * Plain fragment that shows the fragment_money layout, inflated against container without
 * attaching to it, because the fragment manager adds the returned view itself.
 */
package com.eltetor.hot.read.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltetor.hot.read.R;

public class NoticeFragement extends Fragment {

    public NoticeFragement() {

    }

    public static NoticeFragement newInstance() {
        return new NoticeFragement();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
        savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money, container, false);
    }
}
