/*
 * A read-only quiz question: the fields have getters but no setters here.
 */
package com.nornenix.future.bean.db;

/**
 * One two-choice quiz question; correct_answer is "A" or "B".
 */
public class QuestionBean {
    private String questions;
    private String answer_a;
    private String answer_b;
    private String correct_answer;

    public String getQuestions() {
        return questions;
    }

    public String getAnswer_a() {
        return answer_a;
    }

    public String getAnswer_b() {
        return answer_b;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    @Override
    public String toString() {
        // With questions "Q", answers "x" and "y" and correct answer "A", this gives "Q A:x B:y ->
        // A"; a null field prints as "null".
        return questions + " A:" + answer_a + " B:" + answer_b + " -> " + correct_answer;
    }
}
