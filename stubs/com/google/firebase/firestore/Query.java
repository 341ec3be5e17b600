// Stand-in for Firebase Firestore's Query (com.google.firebase:firebase-firestore), which no registry serves:
// orders the documents of a collection in the local JSON store by one field, starts after a cursor value and
// cuts the result to a limit, the way Firestore runs such a query on its server.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final String path;
    private final String orderField;
    private final Direction direction;
    private final Object[] startAfter;
    private final long limit;

    Query(String path) {
        this(path, null, Direction.ASCENDING, null, -1);
    }

    private Query(String path, String orderField, Direction direction, Object[] startAfter, long limit) {
        this.path = path;
        this.orderField = orderField;
        this.direction = direction;
        this.startAfter = startAfter;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        // A second orderBy replaces the first; Firestore would add it.
        return new Query(path, field, direction, startAfter, limit);
    }

    // The first value is compared with the orderBy field (with the document id when there is no orderBy)
    public Query startAfter(Object... fieldValues) {
        // Values after the first are ignored.
        return new Query(path, orderField, direction, fieldValues, limit);
    }

    /**
     * Zero or negative limits are accepted; Firestore rejects them.
     */
    public Query limit(long limit) {
        return new Query(path, orderField, direction, startAfter, limit);
    }

    public Task<QuerySnapshot> get() {
        return LocalStore.run(() -> {
            // Like Firestore, orderBy leaves out the documents that lack the field
            List<DocumentSnapshot> documents = new ArrayList<>();
            for (DocumentSnapshot document : LocalStore.readCollection(path)) {
                if (orderField == null || document.getData().containsKey(orderField)) {
                    documents.add(document);
                }
            }
            int sign = direction == Direction.DESCENDING ? -1 : 1;
            documents.sort((a, b) -> {
                int order = LocalStore.compare(orderValue(a), orderValue(b));
                return sign * (order != 0 ? order : a.getId().compareTo(b.getId()));
            });

            List<DocumentSnapshot> result = new ArrayList<>();
            for (DocumentSnapshot document : documents) {
                if (startAfter != null && startAfter.length > 0
                        && sign * LocalStore.compare(orderValue(document), startAfter[0]) <= 0) {
                    continue;
                }
                if (limit >= 0 && result.size() >= limit) {
                    break;
                }
                result.add(document);
            }
            return new QuerySnapshot(result);
        });
    }

    private Object orderValue(DocumentSnapshot document) {
        return orderField == null ? document.getId() : document.getData().get(orderField);
    }
}
