/*
 * Runs a two-choice quiz that shows one question at a time and loads questions from
 * QuestionRepository in pages of 50. On creation, the page, the position in the page, the streak
 * and the batch count are restored from PrivacyHelper, and the saved page is loaded. Each answer
 * updates the counters, notifies the listener, and persists progress before the next question is
 * shown. When the list is near its end, the next page is appended. After the last stored question,
 * everything resets to the first page.
 */
package com.nornenix.future.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nornenix.future.Logger;
import com.nornenix.future.QuestionRepository;
import com.nornenix.future.R;
import com.nornenix.future.bean.db.QuestionBean;
import com.nornenix.future.PrivacyHelper;

import java.util.List;

public class AnswerQuestionView extends LinearLayout {
    public static final String TAG = AnswerQuestionView.class.getSimpleName();
    public TextView questionView;
    public TextView answerAView;
    public TextView answerBView;
    public TextView streakView;
    /**
     * Index into the accumulated questions list, which grows as pages are appended; pagePosition
     * counts within the current 50-question page.
     */
    public int questionIndex;
    /**
     * Null until the first page arrives; the load callback uses null to tell a first load from an
     * append.
     */
    public List<QuestionBean> questions = null;
    /**
     * Consecutive correct answers; a wrong answer resets it to 0.
     */
    public int correctStreak = 0;
    /**
     * Correct answers toward a batch of 5; wrong answers leave it unchanged.
     */
    public int batchCorrect = 0;
    public AnswerStateListener listener;
    public int pagePosition;//一页50条，记录下面的索引
    /**
     * One-based page number passed to the repository.
     */
    public int page = 1;

    public AnswerQuestionView(Context context) {
        super(context);
        initView();
    }

    public void setOnAnswerStateListener(AnswerStateListener listener) {
        this.listener = listener;
    }

    public AnswerQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AnswerQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The layout is inflated without attaching and is added to this view only at the end of
        // initView.
        View root = LayoutInflater.from(getContext()).inflate(2131493226, this, false);
        questionView = root.findViewById(R.id.question);
        answerAView = root.findViewById(R.id.answer_a);
        answerBView = root.findViewById(R.id.answer_b);
        streakView = root.findViewById(R.id.answer_streak);

        // The list is rebuilt starting from the saved page, so the saved position within that page
        // is also the index into the new list.
        questionIndex = PrivacyHelper.getPagePosition();
        pagePosition = questionIndex;
        page = PrivacyHelper.getPage();
        correctStreak = PrivacyHelper.getCorrectStreak();
        batchCorrect = PrivacyHelper.getBatchCorrect();

        setClickListeners();
        loadPage(page);

        addView(root);
    }

    public final void setClickListeners() {
        answerAView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onAnswerClicked(v);
            }
        });
        answerBView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onAnswerClicked(v);
            }
        });
    }

    public final void loadPage(int pageIndex) {
        QuestionRepository.getInstance().loadQuestions(getContext(), pageIndex, new QuestionRepository.QuestionLoadCallback() {
            @Override
            public void onQuestionsLoaded(List<QuestionBean> questionBeanList) {
                // A null result is ignored and leaves the current list and question unchanged.
                if (questionBeanList == null) return;
                if (questions == null) {
                    questions = questionBeanList;
                    showQuestion(questions.get(questionIndex));
                    // A restored question already past the prefetch point fetches the next page now.
                    if (questionIndex + 1 >= questions.size() - 3) {
                        loadPage(page + 1);
                    }
                } else {
                    // Later pages go onto the end, so questionIndex keeps counting across page
                    // boundaries without being reset.
                    questions.addAll(questionBeanList);
                }
            }
        });
    }

    private void onAnswerClicked(View v) {
        // Selected marks the correct option, so the streak grows by one or drops to 0, while the
        // batch count grows only on a correct answer.
        correctStreak = v.isSelected() ? correctStreak + 1 : 0;
        batchCorrect = v.isSelected() ? batchCorrect + 1 : batchCorrect;

        // The count is reset before the listener runs; for example, going from 4 to 5 calls
        // onBatchCompleted and then onCorrectCountChanged(0).
        if (batchCorrect == 5) {
            batchCorrect = 0;
            if (listener != null) {
                listener.onBatchCompleted();
            }
        }

        if (listener != null) {
            if (v.isSelected()) {
                listener.onCorrectCountChanged(batchCorrect);
            }
        }

        questionIndex += 1;

        pagePosition += 1;

        // The in-page position wraps at 50 and moves to the next page; for example, page 2 at 49
        // becomes page 3 at 0.
        if (pagePosition == 50) {
            pagePosition = 0;
            page = page + 1;
        }

        // Zero-based overall number of the next question; for example, page 3 at position 0 gives
        // (3 - 1) * 50 + 0 = 100.
        int currentPosition = (page - 1) * 50 + pagePosition;

        long size = QuestionRepository.getInstance().getQuestionCount(getContext());

        Logger.d(TAG, "page:" + page + " mPosition:" + pagePosition + " currentPosition:" + currentPosition);

        // Reaching the stored total means every question has been answered; for example, with 120
        // questions, page 3 at position 20 gives 120. Progress then restarts at page 1 and the
        // list is reloaded as a first load.
        if (currentPosition == size) {
            PrivacyHelper.saveQuestions(null);

            page = 1;
            pagePosition = 0;
            questionIndex = 0;

            questions.clear();
            questions = null;

            loadPage(page);
        } else {
            // Prefetches when the next index is 4 from the end; for example, a 50-item list at
            // index 46 gives 47 == 47. Equality fires once per list size, because appending grows
            // the list.
            if (questionIndex + 1 == questions.size() - 3) {
                loadPage(page + 1);
            }
        }
        // Progress is written after every answer and committed once after all four values are set.
        PrivacyHelper.savePagePosition(pagePosition);
        PrivacyHelper.savePage(page);
        PrivacyHelper.saveCorrectStreak(correctStreak);
        PrivacyHelper.saveBatchCorrect(batchCorrect);
        PrivacyHelper.commit();
        showQuestion(questions.get(questionIndex));
    }

    public final void showQuestion(QuestionBean question) {
        questionView.setText(question.getQuestions());
        answerAView.setText(question.getAnswer_a());
        answerBView.setText(question.getAnswer_b());
        // The selected flag marks the correct option for onAnswerClicked.
        answerAView.setSelected(TextUtils.equals("A", question.getCorrect_answer()));
        answerBView.setSelected(TextUtils.equals("B", question.getCorrect_answer()));
        // The streak text reflects the value just updated by onAnswerClicked.
        streakView.setText(String.format("连续答对：%d", correctStreak));
        Logger.d(TAG, "question:" + question);
    }

    /**
     * onBatchCompleted fires each time batchCorrect reaches 5; onCorrectCountChanged fires after
     * each correct answer with the batch count after any reset.
     */
    public interface AnswerStateListener {
        void onBatchCompleted();

        void onCorrectCountChanged(int batchCorrect);
    }
}
