/*
 * Lists report type names from a string-array resource and forwards the chosen one to
 * ReportQuestionActivity. Tapping an entry copies the intent extras this screen was started with,
 * adds the name under "type", starts the report screen and then finishes, so going back skips this
 * list.
 */
package com.garsavex.questionlibrary.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;

public class ReportTypeActivity extends BaseActivity {
    private RecyclerView typeList;
    private String[] typeNames;
    /**
     * Holds this activity for the adapter and the layout manager; it is set in onCreate before
     * init uses it.
     */
    private Context context;

    @Override
    protected void init() {
        super.init();
        setTitle(R.string.report_question);
        typeNames = getResources().getStringArray(R.array.report_type);
        typeList.setLayoutManager(new LinearLayoutManager(context));
        typeList.setAdapter(new TypeAdapter());
    }

    @Override
    protected void initView() {
        super.initView();
        typeList = (RecyclerView) findViewById(R.id.rv);
    }

    /**
     * context is assigned before init, which builds the layout manager from it. initView runs
     * first so that typeList exists when init needs it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_type);
        context = this;
        initView();
        init();
    }

    class TypeAdapter extends RecyclerView.Adapter<TypeHolder> {
        @Override
        public int getItemCount() {
            // Shows zero rows until init loads typeNames.
            return typeNames != null ? typeNames.length : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull TypeHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.content.setText(typeNames[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ReportQuestionActivity.class);
                            // A launch without extras gives null here, so a fresh Bundle is used
                            // instead; if the extras already hold a "type" key, it is overwritten.
                            Bundle mExtra = getIntent().getExtras();
                            if (mExtra == null) {
                                mExtra = new Bundle();
                            }
                            mExtra.putString("type", typeNames[position]);
                            intent.putExtras(mExtra);
                            startActivity(intent);
                            finish();
                        }
                    }
            );
        }

        @NonNull
        @Override
        public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent; RecyclerView attaches the row itself.
            View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_type, null);
            return new TypeHolder(vi);
        }
    }

    /**
     * Caches the row's text view so that binding does not search the view tree each time.
     */
    class TypeHolder extends RecyclerView.ViewHolder {
        public TextView content;

        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}
