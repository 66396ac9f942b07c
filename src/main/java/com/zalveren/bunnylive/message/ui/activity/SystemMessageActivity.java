/*
 * Shows one of two notice lists, chosen by the "type" extra. start builds the intent, and onCreate
 * asks SystemMessageViewModel for that type's list. For each list the view model emits, onCreate
 * binds a NoticeAdapter, marks the rows read in the database and posts SystemMessageCount, so
 * subscribers such as MessageHomeFragment reload.
 */
package com.zalveren.bunnylive.message.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.MessageSystemMessageBinding;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.message.model.SystemMessageBean;
import com.zalveren.bunnylive.message.model.SystemMessageCount;
import com.zalveren.bunnylive.message.ui.viewModel.SystemMessageViewModel;
import com.zalveren.bunnylive.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The notices behind a head of the Messages tab: type 1 the system notices, any other type the helper's
 * (SystemMessageViewModel's split). Once shown they are read: their rows are marked so, and SystemMessageCount
 * lets the tab's count and the home badge count again.
 */
public class SystemMessageActivity extends BaseActivity {

    /**
     * The type travels as the "type" int extra; MessageHomeFragment passes 1 for the system head
     * and 2 for the helper head.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, SystemMessageActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageSystemMessageBinding binding = bindingInflate(R.layout.message_system_message);
        // A missing extra falls back to 1, the system list and its title; any other value picks
        // the helper title.
        int type = getIntent().getIntExtra("type", 1);
        setTitle(type == 1 ? R.string.message_title : R.string.message_helper_title);
        binding.systemMessage.setLayoutManager(new LinearLayoutManager(this));
        SystemMessageViewModel viewModel = new ViewModelProvider(this).get(SystemMessageViewModel.class);
        // Runs for every list the view model posts: the adapter is replaced, not updated, and all
        // shown rows are marked read (state 1) before SystemMessageCount is posted.
        viewModel.mMessageList.observe(this, list -> {
            binding.systemMessage.setAdapter(new NoticeAdapter(list));
            DataBase.getDbInstance(this).updateSystemMsgReadState(1, list);
            EventBus.getDefault().post(new SystemMessageCount());
        });
        // Called after the observer is attached; the list for this type comes back through
        // mMessageList.
        viewModel.initData(type);
    }

    /**
     * Fills each message_system_item row with a notice's title, content and time, from the list
     * reference stored as passed in.
     */
    private static class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<SystemMessageBean> notices;

        NoticeAdapter(List<SystemMessageBean> notices) {
            this.notices = notices;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_system_item, parent, false);
            // An anonymous ViewHolder is enough because onBindViewHolder looks up the three text
            // views on every bind.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SystemMessageBean notice = notices.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(notice.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(notice.getContent());
            ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(notice.getTime());
        }

        @Override
        public int getItemCount() {
            return notices.size();
        }
    }
}
