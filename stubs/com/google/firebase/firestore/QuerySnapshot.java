// Stand-in for Firebase Firestore's QuerySnapshot (com.google.firebase:firebase-firestore), which no registry
// serves: the documents a Query returned, in query order.
package com.google.firebase.firestore;

import java.util.List;

public class QuerySnapshot {

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
