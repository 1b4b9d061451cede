/*
 * Gives every activity the same setup order on create: layout first, then view lookups, then logic
 * with the saved state, then listeners. Two helpers are added on top, one for a translucent status
 * bar and one for a vertical list.
 */
package com.eltetor.hot.read.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.eltetor.hot.read.R;

/**
 * Runs loadViewLayout, bindViews, processLogic and setListener in that order when created.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later steps find their views in the content view, so the layout has to be loaded first.
        loadViewLayout();
        bindViews();
        processLogic(savedInstanceState);
        setListener();
    }

    protected abstract void loadViewLayout();

    protected abstract void bindViews();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    /**
     * 沉浸式状态栏
     */
    protected void initState() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so on older systems the status bar is left
        // as it is.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Sets up the layout's recyclerView as a vertical list with the given adapter.
     */
    protected RecyclerView initCommonRecyclerView(RecyclerView.Adapter adapter, RecyclerView.ItemDecoration decoration) {
        // The layout must contain a RecyclerView with the id recyclerView, so call this after
        // loadViewLayout; otherwise the lookup returns null and the next line throws.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing null adds no decoration.
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
