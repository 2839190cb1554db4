/*
 * Carries an x and y position and a show flag. The fields are public and also have setters, so any
 * holder can change the values after construction.
 */
package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

public class ShowMakeMoneyFiggerGuideEvent extends BaseEntity {
    public int xPosition;
    public int yPosition;
    public boolean isShow;

    /**
     * This is the only constructor, so every instance starts with a position and a flag supplied
     * by the caller.
     */
    public ShowMakeMoneyFiggerGuideEvent(int xPosition, int yPosition, boolean isShow) {
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.isShow = isShow;
    }

    public int getxPosition() {
        return xPosition;
    }

    public int getyPosition() {
        return yPosition;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }
}
