// Stand-in for Firebase Firestore's DocumentReference (com.google.firebase:firebase-firestore), which no registry
// serves: a document path in the local JSON store (see LocalStore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class DocumentReference {

    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    // Reads the document from the JSON file; a missing document gives a snapshot whose exists() is false
    public Task<DocumentSnapshot> get() {
        return LocalStore.run(() -> LocalStore.readDocument(path));
    }
}
