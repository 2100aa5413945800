/*
 * Holds a user's account state as public fields with getters and setters: login status, admin and
 * enterprise flags, the video recording limit, two tokens, the forbid status and reason, and a
 * nested Phone_limit with per-action limits for phone users. No getter adds defaults or null
 * handling, so the String fields and phone_limit come back null when unset, and the int fields
 * come back 0.
 */
package com.pelmevex.app146337.entity;

public class UserInfoEntity {


    public int login_status;
    /**
     * 是否可以编辑视频
     */
    public boolean is_service;
    /**
     * 允许录制的最大时间
     */
    public int video_time_max;
    /**
     * 用户身份
     */
    public int is_admin;


    /**
     * 内容是否企业0:个人 1:企业
     */
    public int is_enterprise;

    public int is_join_meet;

    public String third_app_token;

    public String wapToken;

    /**
     * 是否被禁言 0：没被禁言 1：被禁言
     */
    public int is_forbid;

    /**
     * 禁言原因
     */
    public String forbid_reason;

    /**
     * 手机用户功能限制
     */
    public Phone_limit phone_limit;

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    /**
     * Uses a get prefix for a boolean, which bean conventions also accept, so tools find it under
     * the property name is_service.
     */
    public boolean getIs_service() {
        return is_service;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public String getWapToken() {
        return wapToken;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }

    /**
     * Returns the raw int without turning it into a boolean, so a test of == 1 and a test of != 0
     * give different answers if any value other than 0 or 1 arrives.
     */
    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    /**
     * May return null when no limit object was set, so callers reading post, comment or sign must
     * check it first.
     */
    public Phone_limit getPhone_limit() {
        return phone_limit;
    }

    public void setPhone_limit(Phone_limit phone_limit) {
        this.phone_limit = phone_limit;
    }

    /**
     * Static nested class, so it can be created without a UserInfoEntity instance; its four int
     * limits read 0 and its two String fields read null until they are set.
     */
    public static class Phone_limit {

        public int post_side;
        public int post;
        public int comment;
        public int sign;
        /**
         * Kept as a String and not a number, so any time comparison needs the caller to parse it
         * first.
         */
        public String after_register_time;
        public String status;

        public int getPost_side() {
            return post_side;
        }

        public void setPost_side(int post_side) {
            this.post_side = post_side;
        }

        public int getPost() {
            return post;
        }

        public void setPost(int post) {
            this.post = post;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public String getAfter_register_time() {
            return after_register_time;
        }

        public void setAfter_register_time(String after_register_time) {
            this.after_register_time = after_register_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
