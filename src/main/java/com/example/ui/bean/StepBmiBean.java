/*
 * Holds six body circumference measurements (bust, waist, thigh, arm, hip and calf) as public
 * floats with getters and setters, and implements Android Parcelable. writeToParcel and the Parcel
 * constructor move the same six floats in the same fixed order, and CREATOR lets the framework
 * rebuild an instance from a Parcel. No method checks units, ranges or NaN, so values pass through
 * exactly as set.
 */
package com.example.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StepBmiBean implements Parcelable {

    /**
     * 胸围
     */
    public float bust;

    /**
     * 腰围
     */
    public float waist;

    /**
     * 大腿围(大腿根下一厘米处)
     */
    public float thighCircumference;

    /**
     * 臂围
     */
    public float armCircumference;

    /**
     * 臀围
     */
    public float hipLine;

    /**
     * 小腿围
     */
    public float calfCircumference;

    /**
     * All six measurements start at 0.0f until set.
     */
    public StepBmiBean() {

    }

    public float getCalfCircumference() {
        return calfCircumference;
    }

    public float getHipLine() {
        return hipLine;
    }

    public float getThighCircumference() {
        return thighCircumference;
    }

    public float getBust() {
        return bust;
    }

    @Override
    public String toString() {
        return "StepBmiBean{" +
                "bust=" + bust +
                ", waist=" + waist +
                ", thighCircumference=" + thighCircumference +
                ", armCircumference=" + armCircumference +
                ", hipLine=" + hipLine +
                ", calfCircumference=" + calfCircumference +
                '}';
    }

    public float getArmCircumference() {
        return armCircumference;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel content has no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order: bust, waist, thigh, arm, hip, calf. All six are floats, so swapping two
        // writes here, or two reads in the constructor, raises no error but silently swaps values
        // between measurements.
        dest.writeFloat(this.bust);
        dest.writeFloat(this.waist);
        dest.writeFloat(this.thighCircumference);
        dest.writeFloat(this.armCircumference);
        dest.writeFloat(this.hipLine);
        dest.writeFloat(this.calfCircumference);
    }

    public float getWaist() {
        return waist;
    }

    /**
     * Must read exactly as writeToParcel wrote: the first float becomes bust, the sixth becomes
     * calfCircumference.
     */
    public StepBmiBean(Parcel in) {
        this.bust = in.readFloat();
        this.waist = in.readFloat();
        this.thighCircumference = in.readFloat();
        this.armCircumference = in.readFloat();
        this.hipLine = in.readFloat();
        this.calfCircumference = in.readFloat();
    }

    /**
     * Required public static field that the framework finds by name to create instances from a
     * Parcel.
     */
    public static final Creator<StepBmiBean> CREATOR = new Creator<StepBmiBean>() {
        @Override
        public StepBmiBean createFromParcel(Parcel source) {
            return new StepBmiBean(source);
        }

        @Override
        public StepBmiBean[] newArray(int size) {
            // Yields an array of the requested size with every slot null.
            return new StepBmiBean[size];
        }
    };

    /**
     * Like every setter here it stores the value unchanged, accepting negatives or NaN.
     */
    public void setCalfCircumference(float calfCircumference) {
        this.calfCircumference = calfCircumference;
    }

    public void setHipLine(float hipLine) {
        this.hipLine = hipLine;
    }

    public void setThighCircumference(float thighCircumference) {
        this.thighCircumference = thighCircumference;
    }

    public void setBust(float bust) {
        this.bust = bust;
    }

    public void setArmCircumference(float armCircumference) {
        this.armCircumference = armCircumference;
    }

    public void setWaist(float waist) {
        this.waist = waist;
    }
}
