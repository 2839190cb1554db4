/*
 * Carries one string value in a public field with a plain getter and setter, and extends
 * BaseEntity.
 */
package com.nornenix.future.bean.response;

import com.face.base.framework.BaseEntity;

public class UskResponse extends BaseEntity {
    public String usk;

    public String getUsk() {
        return this.usk;
    }

    public void setUsk(String usk) {
        this.usk = usk;
    }
}
