/*
 * Holds one boolean, fixed by the constructor and read through isOpenAd or the public field.
 */
package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

/**
 * 主界面 红包弹窗是否展示（穿山甲广告加载超时，影响红包展示）
 */
public class BasicRedEnvelopeEvent extends BaseEntity {

    public boolean openAd;  //false 表现穿山甲加载超时

    public BasicRedEnvelopeEvent(boolean openAd) {
        this.openAd = openAd;
    }

    public boolean isOpenAd() {
        return openAd;
    }
}
