/*
 * Holds a video-watch reply as public fields with one plain getter and setter each, and extends
 * BaseEntity. Nothing is validated, and ints that are never set read as 0.
 */
package com.nornenix.future.bean.response;

import com.face.base.framework.BaseEntity;

import java.util.List;

public class WatchVideoResponse extends BaseEntity {
    public CoinLayoutParams coinLayoutParam;
    public int currentCoin;
    /**
     * Stored and handed back as the same list object, so changes made through the getter's result
     * show up here. It is null until set.
     */
    public List<TaskResponse> detailParamList;
    public int obtainCoin;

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

    public int getObtainCoin() {
        return this.obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public List<TaskResponse> getDetailParamList() {
        return this.detailParamList;
    }

    public void setDetailParamList(List<TaskResponse> detailParamList) {
        this.detailParamList = detailParamList;
    }
}
