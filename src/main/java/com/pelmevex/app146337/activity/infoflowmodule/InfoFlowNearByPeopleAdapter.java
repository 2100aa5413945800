/*
 * Binds one nearby-user record to a single row inflated from nearby_list_item. onCreateViewHolder
 * builds the BaseView holder, and bindData fills the name, the layered avatar with badges, the
 * tags, the signature, the last-seen time and the distance from the people object given to the
 * constructor. getItemCount always reports one item, so the adapter shows exactly this record, and
 * getData returns that same object. Tapping the row opens PersonHomeActivity with the user id
 * passed as a string extra.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app146337.wedgit.LayerIconsAvatar;
import com.pelmevex.app146337.wedgit.UserLevelLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople, BaseView> {
    public Context context;
    /**
     * The single record shown by the row; it is read on every bind and returned by getData.
     */
    public InfoFlowNearByPeople people;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople people) {
        this.context = context;
        this.people = people;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void bindData(@NonNull final BaseView baseView, int position, int itemPosition) {

        baseView.setText(R.id.name_nearby, people.getUsername());


        LayerIconsAvatar layerIconsAvatar;
        layerIconsAvatar = (LayerIconsAvatar) baseView.getView(R.id.la_avatar);

        layerIconsAvatar.setAvatarWithBadges(people.getAvatar(),people.getBadges());
        UserLevelLayout sex_nearby;
        sex_nearby = (UserLevelLayout) baseView.getView(R.id.sex_nearby);

        sex_nearby.setTags(people.getTags());


        // A null signature leaves the text view untouched. An empty one is replaced by a fixed
        // placeholder message, and any other value is shown as given.
        if (people.getSignature() != null) {
            if (people.getSignature().equals("")) {
                baseView.setText(R.id.sign_message, "这人很懒，什么都没有留下...");
            } else {
                baseView.setText(R.id.sign_message, people.getSignature());
            }

        }

        baseView.getView(R.id.nearby_List_item_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // Concatenating with an empty string turns the numeric id into a String, so the
                // target screen receives the extra uid as text.
                intent.putExtra("uid", "" + people.getUser_id());
                context.startActivity(intent);
            }
        });


        baseView.setText(R.id.nearby_time, people.getNear_last_time());
        baseView.setText(R.id.nearby_distance, people.getNear_distance());
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type for every row of this adapter; onCreateViewHolder inflates the same
        // layout whatever viewType it receives.
        return 117;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.nearby_list_item, parent, false);

        BaseView baseView = new BaseView(view);

        return baseView;
    }

    @Override
    public InfoFlowNearByPeople getData() {
        return this.people;
    }

}
