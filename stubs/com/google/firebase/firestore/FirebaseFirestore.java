// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore), which no registry serves and whose
// server is not reachable: the documents live in a local JSON file (see LocalStore) and are read, ordered and paged here.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    // Path of a top-level collection, e.g. "projects"
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
