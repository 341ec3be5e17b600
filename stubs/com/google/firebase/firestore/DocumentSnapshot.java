// Stand-in for Firebase Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore), which no registry
// serves: the id and field values of one document read from the local JSON store.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    // Field values: String, Long, Double, Boolean, com.google.firebase.Timestamp, GeoPoint, List and Map; null if missing
    public Map<String, Object> getData() {
        return data;
    }
}
