/*
 * Holds the step lists of the sport guides as inline text, chosen by guide type. The repository is
 * a lazily created singleton. Each getItems call builds new items.
 */
package com.nornenix.future;

import com.example.ui.fragment.SportGuidFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The steps of the three sport guides: warming up before a run, the running posture and
 * stretching after a run.
 */
public class SportGuidRepository {
    private static SportGuidRepository instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SportGuidRepository getInstance() {
        if (instance == null) {
            instance = new SportGuidRepository();
        }
        return instance;
    }

    public List<SportGuidItem> getItems(SportGuidFragment.SportGuidType type) {
        // A null type throws NullPointerException here. Every type other than Tab1 and Tab2 gets
        // the stretching steps.
        switch (type) {
            case Tab1:
                // Arrays.asList gives a fixed-size list, so callers can replace entries but cannot
                // add or remove them.
                return Arrays.asList(
                        new SportGuidItem("原地高抬腿", "双臂自然摆动，左右腿交替抬至与地面平行，持续30秒。"),
                        new SportGuidItem("弓步压腿", "一腿向前迈出成弓步，后腿伸直，下压保持15秒后换腿。"),
                        new SportGuidItem("活动踝关节", "脚尖点地，脚踝顺时针、逆时针各转动10圈。"));
            case Tab2:
                return Arrays.asList(
                        new SportGuidItem("上身挺直", "头部摆正，目视前方，肩膀放松，身体略微前倾。"),
                        new SportGuidItem("摆臂自然", "手肘弯曲约90度，前后摆动，不要左右横摆。"),
                        new SportGuidItem("中足着地", "脚落在身体重心下方，用中足着地，步幅不要过大。"));
            default:
                return Arrays.asList(
                        new SportGuidItem("大腿前侧拉伸", "单腿站立，手握同侧脚踝向臀部拉，保持20秒后换腿。"),
                        new SportGuidItem("大腿后侧拉伸", "一腿前伸脚跟着地，上身前倾，保持20秒后换腿。"),
                        new SportGuidItem("小腿拉伸", "双手扶墙，一腿后撤伸直，脚跟踩地，保持20秒后换腿。"));
        }
    }
}
