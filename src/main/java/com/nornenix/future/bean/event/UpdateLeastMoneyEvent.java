/*
 * Carries one integer amount, fixed at construction and exposed only as a public field.
 */
package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

public class UpdateLeastMoneyEvent extends BaseEntity {
    public int amount;

    public UpdateLeastMoneyEvent(int amount) {
        this.amount = amount;
    }
}
