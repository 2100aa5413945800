/*
 * Holds a message type code, an avatar string and three counters as public fields with one-line
 * accessors; the int fields read 0 until they are set, and the avatar reads null.
 */
package com.pelmevex.app146337.entity;

public class UmengMessageEntity {

    public int type;

    public String side_avatar;

    public int follower_num;

    public int post_num;

    public int side_num;

    public int getType() {return type;}

    public void setType(int type) {this.type = type;}

    public String getSide_avatar() {return side_avatar;}

    public void setSide_avatar(String side_avatar) {this.side_avatar = side_avatar;}

    public int getFollower_num() {return follower_num;}

    public void setFollower_num(int follower_num) {this.follower_num = follower_num;}

    public int getPost_num() {return post_num;}

    public void setPost_num(int post_num) {this.post_num = post_num;}

    public int getSide_num() {return side_num;}

    public void setSide_num(int side_num) {this.side_num = side_num;}

}
