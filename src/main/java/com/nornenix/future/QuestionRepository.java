/*
 * Loads the question list bundled with the app once, on first use, and serves it in fixed slices.
 * Both loadQuestions and getQuestionCount go through questions(), which parses the JSON asset
 * under the instance lock and keeps the result in all. Every later call reuses that cached list.
 */
package com.nornenix.future;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornenix.future.bean.db.QuestionBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The quiz questions that ship with the app (assets/questions.json), handed out in pages of 50.
 * Pages are numbered from 1 and delivered at once, on the caller's thread.
 */
public class QuestionRepository {
    private static final int PAGE_SIZE = 50;
    private static final QuestionRepository INSTANCE = new QuestionRepository();
    private List<QuestionBean> all;

    public static QuestionRepository getInstance() {
        return INSTANCE;
    }

    /** Hands the page to the callback as a new list; past the last page the list is empty. */
    public void loadQuestions(Context context, int page, QuestionLoadCallback callback) {
        List<QuestionBean> questions = questions(context);
        // Pages below 1 act as page 1, and both ends are clamped to the list size so subList never
        // throws. With 120 questions, page 3 gives from 100 and to 120. Page 4 gives from 120 and
        // to 120, an empty page.
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, questions.size());
        int to = Math.min(from + PAGE_SIZE, questions.size());
        // The copy keeps callers from changing the cached list through the subList view.
        callback.onQuestionsLoaded(new ArrayList<>(questions.subList(from, to)));
    }

    public long getQuestionCount(Context context) {
        return questions(context).size();
    }

    /**
     * Synchronized so that concurrent first calls parse the asset only once. A failed read is not
     * cached, so the next call tries again.
     */
    private synchronized List<QuestionBean> questions(Context context) {
        if (all == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open("questions.json"),
                    StandardCharsets.UTF_8)) {
                all = new Gson().fromJson(reader, new TypeToken<List<QuestionBean>>() {
                }.getType());
            } catch (IOException e) {
                Logger.d("QuestionRepository", "no questions: " + e);
                return Collections.emptyList();
            }
        }
        return all;
    }

    public interface QuestionLoadCallback {
        void onQuestionsLoaded(List<QuestionBean> questionBeanList);
    }
}
