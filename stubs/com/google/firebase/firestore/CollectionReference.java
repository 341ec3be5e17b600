// Stand-in for Firebase Firestore's CollectionReference (com.google.firebase:firebase-firestore), which no registry
// serves: a collection path in the local JSON store; queries on it are run by Query.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(String path) {
        super(path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }
}
