/*
 * Holds fixed integer resource ids for layouts, views and attributes, plus attribute arrays for
 * obtainStyledAttributes with the positions used to read each result.
 */
package com.daltalix.chart;

/**
 * Resource identifiers.
 */
public final class ChartResources {
    /**
     * Layout resource ids.
     */
    public static final class ChartLayouts {
        public static final int chartLayoutId = 2130903487;

        public static final int rulerLayoutId = 2130903488;
    }


    /**
     * View ids inside the chart layout.
     */
    public static final class ChartViews {

        public static final int headerViewId = 2131560363;

        public static final int chartViewId = 2131560360;

        public static final int rulerViewId = 2131560361;

        public static final int lineChartViewId = 2131560362;

        public static final int scrollViewId = 2131560364;
    }

    /**
     * Attribute ids; every entry in the ChartStyleable arrays below matches one of these values.
     */
    public static final class ChartAttrs {

        public static final int chartColorAttr = 2130772156;

        public static final int endAttr = 2130772166;

        public static final int gridAttr = 2130772163;

        public static final int heightAttr = 2130772162;

        public static final int lineAttr = 2130772157;

        public static final int lineColorAttr = 2130772155;

        public static final int markerColorAttr = 2130772164;

        public static final int markerOffsetAttr = 2130772165;

        public static final int markerSizeAttr = 2130772161;

        public static final int rulerColorAttr = 2130772158;

        public static final int rulerTextAttr = 2130772159;

        public static final int startAttr = 2130772167;

        public static final int textAttr = 2130772160;

        public static final int widthAttr = 2130772168;
    }


    /**
     * Each int[] is passed to obtainStyledAttributes, and the index constants that follow it are
     * positions in the returned TypedArray, so changing an array's order means updating those
     * indices.
     */
    public static final class ChartStyleable {

        /**
         * Read by BaseChartView: position 0 as the float ratio and position 1 as the integer
         * minute step.
         */
        public static final int[] chartAttrs = {
                2130772155, 2130772156};

        public static final int columnCountIndex = 1;

        public static final int ratioIndex = 0;

        public static final int[] lineAttrs = {
                2130772157, 2130772158, 2130772159, 2130772160, 2130772161};

        public static final int rowIndex = 1;

        public static final int scaleIndex = 2;

        public static final int gapIndex = 4;

        public static final int paddingIndex = 0;

        public static final int offsetIndex = 3;

        public static final int gridAttrs[] = {
                2130772162, 2130772163};

        public static final int heightIndex = 1;

        public static final int widthIndex = 0;

        public static final int[] markerAttrs = {
                2130772164, 2130772165};

        public static final int markerColorIndex = 0;

        public static final int markerOffsetIndex = 1;

        // markerAttrs: colour of the play trace
        public static final int countIndex = 0;

        // lineAttrs: colour of the live trace
        public static final int markerIndex = 1;

        /**
         * Read by FHRAndTocoRulerChartView: position 0 as text colour, 1 as line colour and 2 as
         * text size dimension.
         */
        public static final int[] rulerAttrs = {
                2130772166, 2130772167, 2130772168};

        public static final int lineColorIndex = 1;

        public static final int textColorIndex = 0;

        public static final int textSizeIndex = 2;
    }
}
