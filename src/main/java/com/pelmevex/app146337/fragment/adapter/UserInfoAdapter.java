/*
 * Shows one user's gender, birthday and level as a single list row, with fallback text where data
 * is missing. getCount is fixed at 1 and getItem returns null, so only getView reads the held
 * entity.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.my.ResultUserInformationEntity;
import com.wangjing.utilslibrary.StringUtils;

public class UserInfoAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ResultUserInformationEntity.UserInformationEntity userInfo;

    public UserInfoAdapter(Context context, ResultUserInformationEntity.UserInformationEntity userInfo) {

        inflater = LayoutInflater.from(context);
        this.userInfo = userInfo;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on each call and convertView is ignored.
        View layout = inflater.inflate(R.layout.item_userinfo_data, viewGroup, false);
        // Any exception while binding is printed, and the inflated layout is still returned,
        // possibly with some fields unset.
        try {
            TextView tv_gender = (TextView) layout.findViewById(R.id.tv_gender);
            TextView tv_birthday = (TextView) layout.findViewById(R.id.tv_birthday);
            TextView tv_level = (TextView) layout.findViewById(R.id.tv_level);
            //设置性别
            if (userInfo.getGender() == 1) {
                // Codes 1 and 2 get their own labels, and 0, negative values or any other code
                // fall through to 保密.
                tv_gender.setText("男");
            } else if (userInfo.getGender() == 2) {
                tv_gender.setText("女");
            } else {
                tv_gender.setText("保密");
            }
            //设置生日
            String birth = userInfo.getBirthday();
            // When StringUtils.isEmpty reports the birthday empty, 保密 is shown in its place.
            tv_birthday.setText(StringUtils.isEmpty(birth) ? "保密" : birth);
            //设置等级
            String levelId = userInfo.getLevel();
            levelId = StringUtils.isEmpty(levelId) ? "" : levelId;
            String levelName = userInfo.getLevel_name();
            levelName = StringUtils.isEmpty(levelName) ? "" : levelName;

            // Each part that StringUtils.isEmpty reports empty is replaced by "" before joining.
            // For example, level "3" with name "Gold" gives "3 Gold", and both empty give a single
            // space.
            tv_level.setText(levelId + " " + levelName);

            return layout;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return layout;
    }
}
