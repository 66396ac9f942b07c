/*
 * Binds task rows with mission and prize images loaded through GlideImageLoader, the mission
 * title, progress against its condition, the prize value, and an action button. The button's text,
 * color and background are chosen from the mission status, 0, 1 or 2.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.graphics.Color;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.TaskListItemBinding;
import com.zalveren.bunnylive.model.TaskBean;
import com.zalveren.bunnylive.util.GlideImageLoader;

import java.util.List;

public class TasksAdapter extends BaseAdapter<TaskBean, TaskListItemBinding> {


    public TasksAdapter(List<TaskBean> list) {
        super(list, R.layout.task_list_item);
    }

    @Override
    protected void onBindViewHolder(TaskListItemBinding binding, TaskBean bean, int position) {

        // A null item returns before any view is touched.
        if (bean == null)
            return;

        GlideImageLoader.load(bean.getMissionPhoto(), binding.circleLog);

        GlideImageLoader.load(bean.getPrizePhoto(), binding.ivIcon);

        binding.tvTilte.setText(bean.getMissionName());

        // Joins progress and condition with a slash, so 3 and 5 show "3/5".
        binding.tvProcess.setText((bean.getProgress()) + "/" + bean.getMissionConditions());

        binding.tvCount.setText(bean.getPrizeValue());

        // Each of statuses 0, 1 and 2 sets text, color and background together. Any other status
        // leaves the button as the recycled row had it.
        if (bean.getMissionStatus() == 0) {
            binding.tvGo.setText(R.string.myhomeActivity_tv_nullpost_text);
            binding.tvGo.setTextColor(Color.parseColor("#886E4D"));
            binding.tvGo.setBackgroundResource(R.drawable.bg_edit_text);
        } else if (bean.getMissionStatus() == 1) {
            binding.tvGo.setText(R.string.aud_audition_text);
            binding.tvGo.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvGo.setBackgroundResource(R.drawable.aud_audition_text_bg);
        } else if (bean.getMissionStatus() == 2) {
            binding.tvGo.setText(R.string.mine_home_has_been_completed);
            binding.tvGo.setTextColor(Color.parseColor("#F8F8F8"));
            binding.tvGo.setBackgroundResource(R.drawable.aud_pass_text_bg);
        }

    }
}
