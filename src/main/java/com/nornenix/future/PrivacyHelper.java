/*
 * Simple flags and the check-in date are written one key at a time with apply. The quiz setters
 * instead share a lazily created static editor that collects changes until commit writes them all
 * at once. Quiz getters read the file, so values saved but not yet committed are not visible to
 * them.
 */
package com.nornenix.future;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.nornenix.future.bean.db.QuestionBean;

import java.util.List;

/**
 * Remembers whether the user accepted the user agreement and privacy policy. It is read before
 * the app is initialised, so it keeps its own preferences file. The same file keeps the date the
 * check-in reminder was added and the quiz progress; the quiz progress is saved in one go by
 * commit().
 */
public class PrivacyHelper {
    /**
     * Keys within the file; renaming one leaves values already stored under the old key unread.
     */
    private static final String KEY_AGREED = "privacy_agreed";
    private static final String KEY_CHECK_IN_DATE = "check_in_date";
    private static final String KEY_PAGE = "question_page";
    private static final String KEY_PAGE_POSITION = "question_page_position";
    private static final String KEY_CORRECT_STREAK = "question_correct_streak";
    private static final String KEY_BATCH_CORRECT = "question_batch_correct";
    /**
     * Holds the question list as one JSON string.
     */
    private static final String KEY_QUESTIONS = "questions";
    /**
     * Editor collecting quiz changes between commits; null when nothing is pending, and static, so
     * every caller shares it.
     */
    private static SharedPreferences.Editor pending;

    private static SharedPreferences prefs() {
        // Opens the file by name on each call, which needs AppContext to be set up first.
        return AppContext.getContext().getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyAgreed() {
        // Defaults to false, so a fresh install counts as not agreed.
        return prefs().getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed() {
        // apply writes in the background; later reads see the new value at once.
        prefs().edit().putBoolean(KEY_AGREED, true).apply();
    }

    public static void revokeAgreement() {
        prefs().edit().putBoolean(KEY_AGREED, false).apply();
    }

    public static void saveCheckInDate(String date) {
        prefs().edit().putString(KEY_CHECK_IN_DATE, date).apply();
    }

    public static String getCheckInDate() {
        // Empty when no reminder date has been saved.
        return prefs().getString(KEY_CHECK_IN_DATE, "");
    }

    /** The quiz page (from 1) the user has reached. */
    public static int getPage() {
        return prefs().getInt(KEY_PAGE, 1);
    }

    /** The position of the current question within its page. */
    public static int getPagePosition() {
        return prefs().getInt(KEY_PAGE_POSITION, 0);
    }

    public static int getCorrectStreak() {
        return prefs().getInt(KEY_CORRECT_STREAK, 0);
    }

    public static int getBatchCorrect() {
        return prefs().getInt(KEY_BATCH_CORRECT, 0);
    }

    public static void savePage(int page) {
        // Only staged: neither written nor visible to getPage until commit.
        editor().putInt(KEY_PAGE, page);
    }

    public static void savePagePosition(int pagePosition) {
        editor().putInt(KEY_PAGE_POSITION, pagePosition);
    }

    public static void saveCorrectStreak(int correctStreak) {
        editor().putInt(KEY_CORRECT_STREAK, correctStreak);
    }

    public static void saveBatchCorrect(int batchCorrect) {
        editor().putInt(KEY_BATCH_CORRECT, batchCorrect);
    }

    /** Keeps the quiz's question list; null forgets it. */
    public static void saveQuestions(List<QuestionBean> questions) {
        if (questions == null) {
            editor().remove(KEY_QUESTIONS);
        } else {
            // Serialised with a new Gson on each call and stored as one string.
            editor().putString(KEY_QUESTIONS, new Gson().toJson(questions));
        }
    }

    /** Writes the quiz progress saved since the last commit. */
    public static void commit() {
        if (pending != null) {
            // commit blocks until the file is written; the editor is then dropped, so the next
            // save starts a new one.
            pending.commit();
            pending = null;
        }
    }

    private static SharedPreferences.Editor editor() {
        // Created on first use and reused by every quiz setter until commit.
        if (pending == null) {
            pending = prefs().edit();
        }
        return pending;
    }
}
