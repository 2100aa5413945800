// Stand-in for the maker's com.wangjing.dbhelper.model.AddImgTextEntity (one image-and-text block of a post draft).
package com.wangjing.dbhelper.model;

public class AddImgTextEntity {
    private String text;
    private String inputContent;
    private String imagePath;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getInputContent() { return inputContent; }
    public void setInputContent(String inputContent) { this.inputContent = inputContent; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
}
