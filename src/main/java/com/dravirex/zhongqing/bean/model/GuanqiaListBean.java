/*
 * Pairs a ChallengeBean with a star rate and a flag saying whether the challenge may be started.
 * Nothing here checks that starRate stays in range, or derives canChallenge from any other value.
 */
package com.dravirex.zhongqing.bean.model;

/**
 * One level of the answer challenge: the challenge itself, its star rate (0-100, shown as
 * starRate / 10 stars) and whether the student may start it.
 */
public class GuanqiaListBean {

    private ChallengeBean challenge;
    /**
     * An int: with integer division 75 / 10 is 7, while 75 / 10f is 7.5. The caller's choice of
     * division decides whether part stars can show.
     */
    private int starRate;
    private boolean canChallenge;

    public ChallengeBean getChallenge() {
        return challenge;
    }

    public void setChallenge(ChallengeBean challenge) {
        this.challenge = challenge;
    }

    public int getStarRate() {
        return starRate;
    }

    public void setStarRate(int starRate) {
        this.starRate = starRate;
    }

    public boolean isCanChallenge() {
        return canChallenge;
    }

    public void setCanChallenge(boolean canChallenge) {
        this.canChallenge = canChallenge;
    }

    /**
     * challenge_time is in minutes; seq is the level number shown on the grid.
     */
    public static class ChallengeBean {

        private int id;
        private int challenge_group_id;
        /**
         * Convert before timing: 5 gives 300 seconds when multiplied by 60, or 300000 milliseconds
         * when multiplied by 60000.
         */
        private int challenge_time;
        /**
         * seq is a separate field from id, so the number shown does not depend on id values.
         */
        private int seq;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getChallenge_group_id() {
            return challenge_group_id;
        }

        public void setChallenge_group_id(int challenge_group_id) {
            this.challenge_group_id = challenge_group_id;
        }

        public int getChallenge_time() {
            return challenge_time;
        }

        public void setChallenge_time(int challenge_time) {
            this.challenge_time = challenge_time;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
