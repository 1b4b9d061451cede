/*
 * Shows a RecyclerView filled with ten rows inflated from the news item layout with no data bound
 * to them, which gives the nested scrolling layout content to scroll.
 */
package com.eltetor.hot.read.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eltetor.hot.read.R;

public class NestedScrollActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nested_scroll);

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating with a null parent means the item root's own layout width and height
                // from XML are not applied as params.
                View itemView = View.inflate(parent.getContext(), R.layout.item_news, null);
                return new ItemViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public int getItemCount() {
                // A fixed count: each of the ten positions shows the same unbound item view.
                return 10;
            }

            // A bare holder is enough because onBindViewHolder sets nothing.
            class ItemViewHolder extends RecyclerView.ViewHolder {
                public ItemViewHolder(View itemView) {
                    super(itemView);
                }
            }
        });
    }
}
