/*
 * Records one day's exercise: a save time, then for running, brisk walking and cycling a flag
 * saying whether it was recorded plus an int amount. It implements Android Parcelable, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order and types.
 * CREATOR is the static hook the framework uses to rebuild instances from a Parcel.
 */
package com.example.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能:运动记录 存数据的
 */

public class SportRecordDayBean implements Parcelable {

    //保存时间
    public long saveTime;
    //跑步
    public boolean isRecordRun;
    public int running; //跑步时间
    /**
     * The flag and the amount are independent: nothing forces briskWalking to zero when this flag
     * is false, or the reverse.
     */
    public boolean isRecordBriskWalking;
    public int briskWalking; //健走
    //骑行
    public boolean isRecordCycling;
    public int cycling;  //骑行时间

    /**
     * Leaves every amount and saveTime at 0 and every flag false.
     */
    public SportRecordDayBean( ) {
    }

    public int getRunning() {
        return running;
    }

    public boolean isRecordRun() {
        return isRecordRun;
    }

    public void setRecordRun(boolean recordRun) {
        isRecordRun = recordRun;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public boolean isRecordBriskWalking() {
        return isRecordBriskWalking;
    }

    public void setRecordCycling(boolean recordCycling) {
        isRecordCycling = recordCycling;
    }

    @Override
    public String toString() {
        return "SportRecordDayBean{" +
                "saveTime=" + saveTime +
                ", isRecordRun=" + isRecordRun +
                ", running=" + running +
                ", isRecordBriskWalking=" + isRecordBriskWalking +
                ", briskWalking=" + briskWalking +
                ", isRecordCycling=" + isRecordCycling +
                ", Cycling=" + cycling +
                '}';
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the layout: one long, then a byte and an int for each activity. Changing
        // it without changing the Parcel constructor misaligns every later read.
        dest.writeLong(saveTime);
        // Each boolean is written as byte 1 or 0, since the reader decodes it with a nonzero test.
        dest.writeByte(this.isRecordRun ? (byte) 1 : (byte) 0);
        dest.writeInt(this.running);
        dest.writeByte(this.isRecordBriskWalking ? (byte) 1 : (byte) 0);
        dest.writeInt(this.briskWalking);
        dest.writeByte(this.isRecordCycling ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cycling);
    }

    public boolean isRecordCycling() {
        return isRecordCycling;
    }

    /**
     * Reads back in write order, e.g. long saveTime, byte isRecordRun (1 gives true), int running,
     * and so on through cycling.
     */
    public SportRecordDayBean(Parcel in) {
        this.saveTime = in.readLong();
        this.isRecordRun = in.readByte() != 0;
        this.running = in.readInt();
        this.isRecordBriskWalking = in.readByte() != 0;
        this.briskWalking = in.readInt();
        this.isRecordCycling = in.readByte() != 0;
        this.cycling = in.readInt();
    }

    /**
     * The framework looks up this public static field by name to build objects from a Parcel.
     */
    public static final Creator<SportRecordDayBean> CREATOR = new Creator<SportRecordDayBean>() {
        @Override
        public SportRecordDayBean createFromParcel(Parcel source) {
            return new SportRecordDayBean(source);
        }

        @Override
        public SportRecordDayBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new SportRecordDayBean[size];
        }
    };

    public int getCycling() {
        return cycling;
    }

    public void setRecordBriskWalking(boolean recordBriskWalking) {
        isRecordBriskWalking = recordBriskWalking;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public void setCycling(int cycling) {
        this.cycling = cycling;
    }

    public int getBriskWalking() {
        return briskWalking;
    }

    public void setBriskWalking(int briskWalking) {
        this.briskWalking = briskWalking;
    }

}
