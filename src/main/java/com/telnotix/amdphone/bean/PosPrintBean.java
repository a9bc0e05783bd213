/*
 * Describes one print item made of text or image content plus layout options, read and written
 * through getters and setters. It implements Serializable, so lists of these can be serialized,
 * and RefundBean holds such lists.
 */
package com.telnotix.amdphone.bean;

import java.io.Serializable;

public class PosPrintBean implements Serializable {
    /**
     * Every field except displayFlag is package-private, so classes in this package can reach them
     * without the accessors.
     */
    String content;
    int feedLines = 0;
    boolean isDoubleSize = false;
    boolean isBold = false;
    int fontSize = 0;
    int blankNum = 0;
    /**
     * Defaults to "TEXT", while every numeric option starts at 0 and every flag at false.
     */
    String showType = "TEXT";
    String imgContent;
    private boolean displayFlag;


    public boolean isDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(boolean displayFlag) {
        this.displayFlag = displayFlag;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getImgContent() {
        return imgContent;
    }

    public void setImgContent(String imgContent) {
        this.imgContent = imgContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // The empty string is overwritten at once by the argument, so the stored content is
        // exactly what was passed, null included.
        this.content = "";
        this.content = content;
    }

    public int getFeedLines() {
        return feedLines;
    }

    public void setFeedLines(int feedLines) {
        this.feedLines = feedLines;
    }

    public boolean isDoubleSize() {
        return isDoubleSize;
    }

    public void setDoubleSize(boolean doubleSize) {
        isDoubleSize = doubleSize;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public int getBlankNum() {
        return blankNum;
    }

    public void setBlankNum(int blankNum) {
        this.blankNum = blankNum;
    }
}
