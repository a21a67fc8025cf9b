/*
 * Parsed list of question and answer pairs under data, each with an id; every entry holds its
 * answer alongside its question, so the one parsed list holds all the text needed to reply.
 */
package com.calribex.guya.chat.vm;

import java.util.List;

/**
 * Reply of question-answer/load, shown as a list of questions in the chat; a tapped question is
 * posted on EventBus and answered locally.
 */
public class QuestionAnswersBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<QuestionAnswersDTO> questionAnswers;

        public List<QuestionAnswersDTO> getQuestionAnswers() {
            return questionAnswers;
        }

        /**
         * Unlike the row models of the other lists here, this entry does not extend BaseBean.
         */
        public static class QuestionAnswersDTO {
            private String id;
            private String question;
            private String answer;

            public String getId() {
                return id;
            }

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
