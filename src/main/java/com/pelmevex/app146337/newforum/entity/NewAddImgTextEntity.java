/*
 * Serializable model of one text-and-images block: typed text, @-mention text, mentioned user ids,
 * image files, a position and a hint name. Mentioned ids live both as a comma-joined string and as
 * an int array; only setAtUidsArray fills both, while setAtUids and setAtUidsInt each change one
 * form and can leave them out of step.
 */
package com.pelmevex.app146337.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {

    /**
     * Fixed so serialized copies keep loading after compatible field changes.
     */
    private static final long serialVersionUID = 1889161524672752794L;

    private String inputContent = "";//输入的内容

    private String atContent;//艾特的内容

    private String atUids;//艾特的人员id

    private List<FileEntity> imagePath = new ArrayList<>();//图片路径

    //为了ATEDITTEXT的功能而加
    private int[] atUidsInt;

    /**
     * Starts at -1 until setPosition is called.
     */
    private int position = -1;

    private String hintName;

    public String getAtContent() {
        return atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this entity.
     */
    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    //多参数接口设置uid
    public void setAtUidsArray(int[] us) {
        // Builds the string from the array, e.g. {12, 7, 30} gives "12,7,30"; an empty array gives
        // "", and a null array throws at us.length after atUids was already cleared and atUidsInt
        // set to null.
        atUids = "";
        this.atUidsInt = us;
        for (int i = 0; i < us.length; i++) {
            if (i != us.length - 1)
                atUids += us[i] + ",";
            else
                atUids += us[i];
        }
    }

    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    /**
     * Stores the given reference, so passing null replaces the default empty list with null.
     */
    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
