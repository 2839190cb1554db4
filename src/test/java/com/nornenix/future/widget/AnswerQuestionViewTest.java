/*
 * Exercises AnswerQuestionView against the app's question bank. Every answer updates the shown
 * streak, and the listener gets the batch's running count of correct answers and a batch report at
 * every fifth correct one. Progress is saved, so a new view resumes at the same question and
 * streak. The second test swaps QuestionRepository's private bank by reflection to check that
 * restored progress carries on from one page of questions into the next.
 */
package com.nornenix.future.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.QuestionRepository;
import com.nornenix.future.bean.db.QuestionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionViewTest {
    /**
     * Listener calls in order: each count change as its number, and batch for onBatchCompleted.
     */
    private final List<String> reports = new ArrayList<>();

    private AnswerQuestionView quiz() {
        AnswerQuestionView quiz = new AnswerQuestionView(RuntimeEnvironment.getApplication());
        quiz.setOnAnswerStateListener(new AnswerQuestionView.AnswerStateListener() {
            @Override
            public void onBatchCompleted() {
                reports.add("batch");
            }

            @Override
            public void onCorrectCountChanged(int batchCorrect) {
                reports.add(String.valueOf(batchCorrect));
            }
        });
        return quiz;
    }

    private static void answer(AnswerQuestionView quiz, boolean right) {
        TextView a = quiz.answerAView;
        (a.isSelected() == right ? a : quiz.answerBView).performClick();
    }

    @Test
    public void marksAnswersReportsEveryFifthAndKeepsProgressThroughRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        int count = (int) QuestionRepository.getInstance().getQuestionCount(app);
        AnswerQuestionView quiz = quiz();
        String first = quiz.questionView.getText().toString();

        answer(quiz, false);
        assertEquals("连续答对：0", quiz.streakView.getText().toString());
        for (int i = 0; i < 5; i++) {
            answer(quiz, true);
        }
        assertEquals("连续答对：5", quiz.streakView.getText().toString());
        // Traced: the wrong answer reports nothing, the next four report 1 to 4, and the fifth
        // correct one reports batch and then 0 as the count resets.
        assertEquals("[1, 2, 3, 4, batch, 0]", reports.toString());

        // A new view (the app started again) goes on from the same question and streak.
        AnswerQuestionView again = quiz();
        assertEquals(quiz.questionView.getText().toString(), again.questionView.getText().toString());
        assertEquals("连续答对：5", again.streakView.getText().toString());

        // After the last question the quiz starts over.
        for (int i = 6; i < count; i++) {
            answer(again, true);
        }
        assertEquals(first, again.questionView.getText().toString());
    }

    @Test
    public void aQuizRestoredNearTheEndOfAPageGoesOnIntoTheNextPage() throws Exception {
        // A bank of 120 questions, three pages; progress saved at question 49 of page 1.
        List<QuestionBean> bank = new ArrayList<>();
        for (int i = 0; i < 120; i++) {
            // Gson's fromJson accepts these unquoted names; every question's correct answer is A,
            // so answer(quiz, true) finds A selected.
            bank.add(new Gson().fromJson("{questions:'Q" + i + "',answer_a:'a',answer_b:'b',correct_answer:'A'}",
                    QuestionBean.class));
        }
        // The private all field is swapped by reflection and set back to null in finally, so the
        // 120-question bank ends with this test.
        Field all = QuestionRepository.class.getDeclaredField("all");
        all.setAccessible(true);
        all.set(QuestionRepository.getInstance(), bank);
        try {
            PrivacyHelper.savePage(1);
            PrivacyHelper.savePagePosition(48);
            PrivacyHelper.commit();
            AnswerQuestionView quiz = quiz();
            assertEquals("Q48", quiz.questionView.getText().toString());
            answer(quiz, true);
            // Two right answers move from Q48 through Q49 to Q50, so the restored page and
            // position go on across the page boundary instead of stopping or restarting.
            answer(quiz, true);
            assertEquals("Q50", quiz.questionView.getText().toString());
        } finally {
            all.set(QuestionRepository.getInstance(), null);
        }
    }
}
