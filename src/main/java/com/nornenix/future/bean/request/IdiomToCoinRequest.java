/*
 * Request naming an idiom by integer id, together with the app and user, for a coin award.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

/**
 * title:  成语答题赚金币（通过成语id）
 */
public class IdiomToCoinRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    public int id;  //成语的id 【前端不展示】

    public String getAppname() {
        return appname;
    }

    public int getId() {
        return id;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * An unset id reads as 0, so an id that was never set cannot be told apart from id 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
