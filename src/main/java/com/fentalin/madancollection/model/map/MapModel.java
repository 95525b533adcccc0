/*
 * Mirrors the part of a directions JSON reply that the app reads: the status and, for each route,
 * the overview polyline and each leg's distance.
 */
package com.fentalin.madancollection.model.map;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapModel {

    @SerializedName("status")
    private String status;

    @SerializedName("routes")
    private List<Route> routes;

    public String getStatus() {
        return status;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    /**
     * The nested classes are static so that Gson can build them without an enclosing MapModel.
     */
    public static class Route {

        @SerializedName("overview_polyline")
        private Polyline overviewPolyline;

        @SerializedName("legs")
        private List<Leg> legs;

        public Polyline getOverviewPolyline() {
            return overviewPolyline;
        }

        public List<Leg> getLegs() {
            return legs;
        }
    }

    public static class Polyline {

        /**
         * The encoded polyline string, stored here undecoded.
         */
        @SerializedName("points")
        private String points;

        public String getPoints() {
            return points;
        }
    }

    public static class Leg {

        @SerializedName("distance")
        private Distance distance;

        public Distance getDistance() {
            return distance;
        }
    }

    public static class Distance {

        @SerializedName("text")
        private String text;

        /**
         * This is a primitive int, so a missing value reads as 0; in the Directions API it counts
         * metres, and text is its display form.
         */
        @SerializedName("value")
        private int value;

        public String getText() {
            return text;
        }

        public int getValue() {
            return value;
        }
    }
}
