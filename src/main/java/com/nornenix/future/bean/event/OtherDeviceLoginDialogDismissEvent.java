/*
 * Marker type with no fields, extending BaseEntity, so only its type carries meaning.
 */
package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

public class OtherDeviceLoginDialogDismissEvent extends BaseEntity {
    public OtherDeviceLoginDialogDismissEvent() {
    }
}
