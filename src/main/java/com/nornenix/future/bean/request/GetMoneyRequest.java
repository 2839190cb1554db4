/*
 * Withdrawal request with an integer amount, app name, user id and version, each public with a
 * getter and setter.
 */
package com.nornenix.future.bean.request;

/**
 * title: 提现请求
 */
public class GetMoneyRequest {
    /**
     * An int, so only whole units fit. It defaults to 0 until setAmount runs.
     */
    public int amount;       //提现金额
    public String appname;    //app名字
    public String userUuid;  //用户id
    public String version;   // 版本号

    public int getAmount() {
        return amount;
    }

    public String getAppname() {
        return appname;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getVersion() {
        return version;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
