package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

/**
 * 微信 code
 */
public class WxAuthCode extends BaseEntity {

    public String code;    //微信  code 结果

    /**
     * The code is stored as received and is not checked for null or empty.
     */
    public WxAuthCode(String code) {
        this.code = code;
    }
}
