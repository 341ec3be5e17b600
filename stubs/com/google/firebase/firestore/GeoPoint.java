// Stand-in for Firebase Firestore's GeoPoint (com.google.firebase:firebase-firestore), which no registry serves:
// a latitude/longitude value; in the JSON store it is written {"_latitude": .., "_longitude": ..}.
package com.google.firebase.firestore;

public class GeoPoint {

    private final double latitude;
    private final double longitude;

    /**
     * Unlike Firestore, out-of-range coordinates are not rejected.
     */
    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
