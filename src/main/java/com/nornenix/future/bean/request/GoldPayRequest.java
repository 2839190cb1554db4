/*
 * Payout request holding a user id, version, app name, amount and grade, with amount and grade
 * kept as strings. Three constructors fill different subsets of these fields, and the setters fill
 * the rest.
 */
package com.nornenix.future.bean.request;

public class GoldPayRequest {

    /**
     * userUuid 用户id
     * version 版本号
     * appname app名字
     * amount 需要提现的金额
     * grade 奖品等级
     */
    public String userUuid;
    public String version;
    public String appname;
    /**
     * Kept as a String, so a value such as "0.3" is held as text, with no numeric parsing here.
     */
    public String amount;
    public String grade;

    public String getAmount() {
        return amount;
    }

    public String getAppname() {
        return appname;
    }

    public String getGrade() {
        return grade;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getVersion() {
        return version;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Leaves userUuid, version and appname null, so set them with the setters before use.
     */
    public GoldPayRequest(String amount, String grade) {
        this.amount = amount;
        this.grade = grade;
    }

    /**
     * Fills every field except appname, which still needs setAppname.
     */
    public GoldPayRequest(String userUuid, String version, String amount, String grade) {
        this.userUuid = userUuid;
        this.version = version;
        this.amount = amount;
        this.grade = grade;
    }

    /**
     * Leaves all five fields null.
     */
    public GoldPayRequest() {
    }
}
