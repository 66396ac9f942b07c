/*
 * Binds VIP permission rows with the permission text and an image. Permissions whose idx appears
 * in the list given to setPermission show a highlighted image, and the others show the plain one.
 */
package com.zalveren.bunnylive.ui.adapter;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ViplistItemBinding;
import com.zalveren.bunnylive.model.VipListBean;
import com.zalveren.bunnylive.util.GlideImageLoader;

import java.util.List;

public class VipListAdapter extends BaseAdapter<VipListBean.PermissionBean, ViplistItemBinding> {

    /**
     * Holds permission ids as strings. setPermission must be called before any row binds, because
     * binding calls contains on this list directly.
     */
    private List<String> list;

    public void setPermission(List<String> list) {
        this.list = list;
    }

    public VipListAdapter(List<VipListBean.PermissionBean> permissionBeans) {
        super(permissionBeans, R.layout.viplist_item);
    }

    @Override
    protected void onBindViewHolder(ViplistItemBinding binding, VipListBean.PermissionBean bean, int position) {

        binding.getRoot().getContext();
        // The int idx is turned into a string to match the list entries, so idx 7 matches only
        // "7".
        if (list.contains(String.valueOf(bean.getIdx()))) {
            GlideImageLoader.load(bean.getHighlightImg(), binding.imageView);
        } else {
            GlideImageLoader.load(bean.getImgUrl(), binding.imageView);
        }

        binding.tvContext.setText(bean.getPermission());

    }

}
