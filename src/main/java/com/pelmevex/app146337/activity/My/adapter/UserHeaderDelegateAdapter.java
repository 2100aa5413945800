/*
 * Builds the profile header as a vlayout delegate list from a CompanyActivityEntity's top modules.
 * setData clears the rows and re-adds every top module. In onAddModuleItem, the item that is the
 * very first top object is parsed into head, and gets a single-row HeadAdapter bound from head
 * when it carries a user. head and data are shared state: updateFollow and updateHeaderInfo edit
 * head's user in place and redraw, updateHeaderInfo also writes head back into the first top item,
 * and updateHeaderItem swaps that item and rebuilds through setData. Before setData has run, every
 * update method does nothing.
 */
package com.pelmevex.app146337.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

import java.util.List;

/**
 * The profile page's header list: the first top module is the user's head (name, remark, fans and
 * follows, follow state); the other top modules follow as their own rows.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    public ScrollableLayout scrollableLayout;
    public boolean isAnonymous;
    /**
     * The last entity given to setData; its top list's first item is the head module, which
     * updateHeaderInfo and updateHeaderItem rewrite.
     */
    public CompanyActivityEntity.DataEntity data;
    /**
     * Parsed from data's first top item; null when setData found no such JSONObject payload, and
     * HeadAdapter binds from it while the update methods edit it.
     */
    public PersonHeadItemEntity head;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, ScrollableLayout scrollableLayout, boolean isAnonymous) {
        super(context, pool, layoutManager);
        this.scrollableLayout = scrollableLayout;
        this.isAnonymous = isAnonymous;
        // The header list never shows a load-more footer.
        setFooterState(FOOTER_NONE);
    }

    public void setData(CompanyActivityEntity.DataEntity data) {
        this.data = data;
        // Reset before re-adding, so a top list without a usable head item leaves head null and
        // the update methods inert.
        head = null;
        cleanDataWithNotify();
        // data must be non-null here, since getTop is called on it.
        addData(data.getTop());
    }

    @Override
    public void onAddModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
        List<ModuleItemEntity> top = data == null ? null : data.getTop();
        // Matches by identity, not equality: only the exact object at index 0 of data's top list
        // can become the head, and only when its payload is a fastjson JSONObject, which is
        // re-serialized and parsed into PersonHeadItemEntity.
        if (top != null && !top.isEmpty() && top.get(0) == item && item.getData() instanceof JSONObject) {
            head = JSON.parseObject(((JSONObject) item.getData()).toJSONString(), PersonHeadItemEntity.class);
            // Without a user the head row is not added, which keeps onBindViewHolder from reading
            // a null user.
            if (head != null && head.getUser() != null) list.add(new HeadAdapter());
        }
    }

    /**
     * Sets the user's follow flag (1 shows as followed, any other value as not followed) and
     * redraws; does nothing until a head with a user exists.
     */
    public void updateFollow(int isFollow) {
        if (head != null && head.getUser() != null) {
            head.getUser().setIs_followed(isFollow);
            notifyDataSetChanged();
        }
    }

    public void updateHeaderItem(ModuleItemEntity item) {
        if (data != null && data.getTop() != null && !data.getTop().isEmpty()) {
            // The new item takes the head slot and setData re-parses head from it, because
            // onAddModuleItem identifies the head by this slot's object; a missing or empty top
            // list leaves everything as is.
            data.getTop().set(0, item);
            setData(data);
        }
    }

    public void updateUsername(String username) {
        updateHeaderInfo("username", username);
    }

    public void updateRemark(String remark) {
        updateHeaderInfo("remark_name", remark);
    }

    /** key: "username", "avatar" or "remark_name". */
    public void updateHeaderInfo(String key, String value) {
        // An unknown key changes no field but still writes head back into data and redraws.
        if (head == null || head.getUser() == null) return;
        if ("username".equals(key)) head.getUser().setUsername(value);
        else if ("avatar".equals(key)) head.getUser().setAvatar(value);
        else if ("remark_name".equals(key)) head.getUser().setRemark_name(value);
        // also into the entity the page rebuilds the header from (a follow or unfollow)
        data.getTop().get(0).setData(JSON.parse(JSON.toJSONString(head)));
        notifyDataSetChanged();
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView counts;
        final TextView follow;

        HeadHolder(LinearLayout view) {
            super(view);
            // Child order follows onCreateViewHolder's loop of three TextViews: name, counts,
            // follow state.
            name = (TextView) view.getChildAt(0);
            counts = (TextView) view.getChildAt(1);
            follow = (TextView) view.getChildAt(2);
        }
    }

    class HeadAdapter extends QfModuleAdapter<PersonHeadItemEntity, HeadHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public HeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout view = new LinearLayout(parent.getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 16dp in pixels, e.g. 48 at density 3, so the top padding (four times that) is 192.
            int pad = (int) (16 * parent.getContext().getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad * 4, pad, pad);
            view.setBackgroundColor(0x99000000); // a dark surface with light text, as the page's white title icons ask
            for (int i = 0; i < 3; i++) {
                TextView text = new TextView(parent.getContext());
                text.setTextColor(Color.WHITE);
                view.addView(text);
            }
            return new HeadHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HeadHolder holder, int position) {
            // Relies on head and its user being set, which onAddModuleItem checks before adding
            // this adapter.
            PersonHeadItemEntity.User user = head.getUser();
            String remark = user.getRemark_name();
            // A remark is appended in full-width brackets only when non-empty, e.g. username Ann
            // with remark Boss gives Ann（Boss）.
            holder.name.setText(user.getUsername() + (remark == null || remark.isEmpty() ? "" : "（" + remark + "）"));
            // A missing fans or follows count shows as 0.
            holder.counts.setText("粉丝 " + (head.getFans() == null ? "0" : head.getFans()) + "  关注 " + (head.getFollows() == null ? "0" : head.getFollows()));
            holder.follow.setText(user.getIs_followed() == 1 ? "已关注" : "未关注");
        }

        @Override
        public int getItemCount() {
            // The head is always exactly one row.
            return 1;
        }

        /** Its own view type, so a recycled row of another module is never bound here. */
        @Override
        public int getItemViewType(int position) {
            return 1;
        }
    }
}
