/*
 * Status snapshot for a clock-in. Study progress and review progress are separate nested static
 * classes, so each maps to its own JSON object.
 */
package com.qd.gre.model;

import java.util.List;

public class ClockInStatusBean {
    public int clockInId;
    public int clockInStatus;
    public int lastStudyUnit;
    public StudyBean study;
    public ReviewBean review;

    public static class ReviewBean {
        public int reviewStatus;
        public int reviewUnits;
        public int reviewCompleteUnits;
        /**
         * Stays null when the response omits it, so callers must check it before iterating.
         */
        public List<Integer> reviewNotCompleteList;
    }

    public static class StudyBean {
        public int studyStatus;
        public int studyUnits;
    }
}
