// Stand-in for the maker's com.qianfanyun.base.entity.my.MakeFriendsData (a data class the server answers with).
package com.qianfanyun.base.entity.my;

import com.pelmevex.app146337.entity.my.UserTagEntity;

import java.util.List;

/** user/jiaoyou-info's answer: a user's dating profile and what the viewer may see of it. */
public class MakeFriendsData {
    public UserInfoStatus list_visible;
    public UserInfo list;
    public int join_status;
    public int join_status_me;
    public int is_friend;
    public int privacy_status;
    public int review_status_me = -1;
    public int admin_need_vip;
    public int is_meet_vip;
    public UserTagEntity auths;
    public List<PhotoInfoEntity> photos;
    public int photos_num;
    public String declaration;
    public AudioInfoEntity audio = new AudioInfoEntity();
    public List<TagsData> tags;
    public String distance;

    public UserInfoStatus getList_visible() { return list_visible; }
    public UserInfo getList() { return list; }
    public int getJoin_status() { return join_status; }
    public int getJoin_status_me() { return join_status_me; }
    public int getIs_friend() { return is_friend; }
    public int getPrivacy_status() { return privacy_status; }
    public int getReview_status_me() { return review_status_me; }
    public int getAdmin_need_vip() { return admin_need_vip; }
    public int getIs_meet_vip() { return is_meet_vip; }
    public UserTagEntity getAuths() { return auths; }
    public List<PhotoInfoEntity> getPhotos() { return photos; }
    public int getPhotos_num() { return photos_num; }
    public String getDeclaration() { return declaration; }
    public AudioInfoEntity getAudio() { return audio; }
    public List<TagsData> getTags() { return tags; }
    public String getDistance() { return distance; }

    public static class Liker {
        public String avatar;
        public String user_name;
        public String liked_times;

        public String getAvatar() { return avatar; }
        public String getUser_name() { return user_name; }
        public String getLiked_times() { return liked_times; }
    }

    /** The profile rows, as display text. */
    public static class UserInfo {
        public String gender;
        public String age;
        public String constellation;
        public String height;
        public String weight;
        public String education;
        public String job;
        public String income;
        public String house;
        public String car;
        public String marital_status;

        public String getGender() { return gender; }
        public String getAge() { return age; }
        public String getConstellation() { return constellation; }
        public String getHeight() { return height; }
        public String getWeight() { return weight; }
        public String getEducation() { return education; }
        public String getJob() { return job; }
        public String getIncome() { return income; }
        public String getHouse() { return house; }
        public String getCar() { return car; }
        public String getMarital_status() { return marital_status; }
    }

    /** Which profile rows the owner shows (1) or hides (0). */
    public static class UserInfoStatus {
        public int constellation;
        public int weight;
        public int education;
        public int job;
        public int income;
        public int house;
        public int car;
        public int marital_status;

        public int getConstellation() { return constellation; }
        public int getWeight() { return weight; }
        public int getEducation() { return education; }
        public int getJob() { return job; }
        public int getIncome() { return income; }
        public int getHouse() { return house; }
        public int getCar() { return car; }
        public int getMarital_status() { return marital_status; }
    }
}
