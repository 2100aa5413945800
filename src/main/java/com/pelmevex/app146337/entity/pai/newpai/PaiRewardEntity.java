/*
 * Holds reward data: prompt and summary texts, a default reward text, a reward count, a format
 * int, two preset amount lists kept as strings (cash_cfg and gold_cfg), and the users who
 * rewarded. Getters and setters pass values through unchanged, so any list or text may be null.
 */
package com.pelmevex.app146337.entity.pai.newpai;

import com.pelmevex.app146337.entity.common.CommonUserEntity;

import java.util.List;

/**
 * 打赏用户信息
 */

public class PaiRewardEntity {
    /**
     * reward_beg_txt : 打赏游戏，直播
     * reward_num : 2
     * format : 0
     * summary : 打赏游戏，直播
     * reward_default_txt : 69币
     * cash_cfg : ["0.01","5.00","10.00","50.00","100.00","200.00"]
     * gold_cfg : ["6","33","69","189","189","334"]
     */

    public String reward_beg_txt;
    /**
     * Stored apart from users, so reward_num need not equal users.size(); nothing here keeps them
     * in step.
     */
    public int reward_num;
    public int format;
    public String summary;
    public String reward_default_txt;
    /**
     * Amounts stay strings, so "5.00" keeps its two decimals for display. Numeric use needs
     * parsing, and Double.parseDouble or new BigDecimal throws NumberFormatException on
     * non-numeric text.
     */
    public List<String> cash_cfg;
    /**
     * A separate list from cash_cfg; nothing here checks that the two share length or order, so
     * pairing them by index depends on the data supplied.
     */
    public List<String> gold_cfg;
    public List<CommonUserEntity> users;

    public List<String> getCash_cfg() {
        return cash_cfg;
    }

    public int getFormat() {
        return format;
    }

    public List<String> getGold_cfg() {
        return gold_cfg;
    }

    public String getReward_beg_txt() {
        return reward_beg_txt;
    }

    public String getReward_default_txt() {
        return reward_default_txt;
    }

    public int getReward_num() {
        return reward_num;
    }

    public String getSummary() {
        return summary;
    }

    public List<CommonUserEntity> getUsers() {
        return users;
    }

    public void setCash_cfg(List<String> cash_cfg) {
        this.cash_cfg = cash_cfg;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setGold_cfg(List<String> gold_cfg) {
        this.gold_cfg = gold_cfg;
    }

    public void setReward_beg_txt(String reward_beg_txt) {
        this.reward_beg_txt = reward_beg_txt;
    }

    public void setReward_default_txt(String reward_default_txt) {
        this.reward_default_txt = reward_default_txt;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUsers(List<CommonUserEntity> users) {
        this.users = users;
    }

}
