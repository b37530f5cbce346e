/*
 * Holds the logged-in student's challenge standing, nested two levels deep: the response's data
 * holds loginStudent, which holds the student together with their counts, period, stars, rank and
 * defeat figure. Reading any value takes getData().getLoginStudent() first, and either step can
 * return null if its setter was never called.
 */
package com.dravirex.zhongqing.bean.parsebean;

import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.StudentBean;

/**
 *  答题挑战
 */
public class AnswerChallengeParseBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private LoginStudentBean loginStudent;

        public LoginStudentBean getLoginStudent() {
            return loginStudent;
        }

        public void setLoginStudent(LoginStudentBean loginStudent) {
            this.loginStudent = loginStudent;
        }

        /**
         * StudentBean here is the model package type, not the newmodel one that LoginParseBean
         * uses.
         */
        public static class LoginStudentBean {
            private int completeNum;
            private StudentBean student;
            /**
             * period and starNum are double and keep fractions such as 2.5. completeNum, rankNum
             * and defeat are int and hold whole numbers only.
             */
            private double period;
            private double starNum;
            private int rankNum;
            private int defeat;

            public int getCompleteNum() {
                return completeNum;
            }

            public void setCompleteNum(int completeNum) {
                this.completeNum = completeNum;
            }

            public int getDefeat() {
                return defeat;
            }

            public void setDefeat(int defeat) {
                this.defeat = defeat;
            }

            public double getPeriod() {
                return period;
            }

            public void setPeriod(double period) {
                this.period = period;
            }

            public int getRankNum() {
                return rankNum;
            }

            public void setRankNum(int rankNum) {
                this.rankNum = rankNum;
            }

            public double getStarNum() {
                return starNum;
            }

            public void setStarNum(double starNum) {
                this.starNum = starNum;
            }

            public StudentBean getStudent() {
                return student;
            }

            public void setStudent(StudentBean student) {
                this.student = student;
            }
        }
    }
}
