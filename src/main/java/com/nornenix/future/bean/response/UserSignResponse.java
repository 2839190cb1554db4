/*
 * Holds the fields of a sign-in reply as public fields, each with a plain getter and setter, and
 * extends BaseEntity. No method checks or converts anything. Every getter returns the field as
 * stored and every setter overwrites it, so reading a field directly or through its accessor gives
 * the same value.
 */
package com.nornenix.future.bean.response;

import com.face.base.framework.BaseEntity;

import java.util.List;

public class UserSignResponse extends BaseEntity {
    public String appname;
    public CoinLayoutParams coinLayoutParam;
    /**
     * Int fields that are never set read as 0, which cannot be told apart from a real zero sent in
     * the reply.
     */
    public int currentCoin;
    public int maxCount;
    /**
     * Both date fields are raw strings. Nothing here parses them or enforces a format, so
     * comparing or ordering them is up to the caller.
     */
    public String nextSignDate;
    public int obtainCoin;
    /**
     * The list is stored and returned as the same object, so changing the list a getter returns
     * changes this object's contents. It stays null until set.
     */
    public List<SignCoinsInfoBean> signCoinsInfo;
    public int signCount;
    public String signStartDate;
    public String userUuid;

    public String getAppname() {
        return this.appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return this.coinLayoutParam;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public int getCurrentCoin() {
        return this.currentCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getNextSignDate() {
        return this.nextSignDate;
    }

    public void setNextSignDate(String nextSignDate) {
        this.nextSignDate = nextSignDate;
    }

    public int getObtainCoin() {
        return this.obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public List<SignCoinsInfoBean> getSignCoinsInfo() {
        return this.signCoinsInfo;
    }

    public void setSignCoinsInfo(List<SignCoinsInfoBean> signCoinsInfo) {
        this.signCoinsInfo = signCoinsInfo;
    }

    public int getSignCount() {
        return this.signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public String getSignStartDate() {
        return this.signStartDate;
    }

    public void setSignStartDate(String signStartDate) {
        this.signStartDate = signStartDate;
    }

    public String getUserUuid() {
        return this.userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
