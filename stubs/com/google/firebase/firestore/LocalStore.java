// Part of the stand-in for Firebase Firestore (com.google.firebase:firebase-firestore), which no registry serves:
// the "server". Documents are read from the JSON file named by the system property "talrivik.firestore.file"
// (default "stubs/data/firestore.json", relative to the working directory), read afresh on every get().
//
// File shape: the root object maps collection names to collections; a collection maps document ids to documents;
// a document maps field names to values, and its key "__collections__" holds its subcollections (same shape as
// the root). Values: JSON strings, numbers (integers become Long, others Double), booleans, null, arrays (List),
// objects (Map), {"_seconds": s, "_nanoseconds": n} (com.google.firebase.Timestamp) and
// {"_latitude": lat, "_longitude": lng} (GeoPoint).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

final class LocalStore {

    static final String FILE_PROPERTY = "talrivik.firestore.file";
    static final String DEFAULT_FILE = "stubs/data/firestore.json";
    static final String COLLECTIONS = "__collections__";

    private LocalStore() {
    }

    // Reads now and completes the task on the main thread, where Firestore delivers its results
    static <T> Task<T> run(Callable<T> read) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        Runnable complete;
        try {
            T result = read.call();
            complete = () -> source.setResult(result);
        } catch (Exception e) {
            complete = () -> source.setException(e);
        }
        // The file is read on the calling thread, unlike Firestore, which reads in the background.
        new Handler(Looper.getMainLooper()).post(complete);
        return source.getTask();
    }

    static DocumentSnapshot readDocument(String path) throws IOException {
        String[] segments = path.split("/");
        String id = segments[segments.length - 1];
        JsonObject documents = collection(load(), segments, segments.length - 1);
        JsonObject document = documents == null ? null : child(documents, id);
        return new DocumentSnapshot(id, document == null ? null : fields(document));
    }

    static List<DocumentSnapshot> readCollection(String path) throws IOException {
        String[] segments = path.split("/");
        JsonObject documents = collection(load(), segments, segments.length);
        List<DocumentSnapshot> list = new ArrayList<>();
        if (documents != null) {
            for (Map.Entry<String, JsonElement> entry : documents.entrySet()) {
                if (entry.getValue().isJsonObject()) {
                    list.add(new DocumentSnapshot(entry.getKey(), fields(entry.getValue().getAsJsonObject())));
                }
            }
        }
        return list;
    }

    // Firestore's order of values: null, booleans, numbers, timestamps, strings, then the rest
    static int compare(Object a, Object b) {
        // Unlike Firestore, NaN sorts after all numbers, and geopoints, arrays and maps all
        // compare equal.
        int order = Integer.compare(rank(a), rank(b));
        if (order != 0) {
            return order;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    private static JsonObject load() throws IOException {
        String file = System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // Walks collection/document/collection/... over the first count segments; returns the last collection's documents
    private static JsonObject collection(JsonObject root, String[] segments, int count) {
        JsonObject collections = root;
        JsonObject documents = null;
        for (int i = 0; i < count; i += 2) {
            documents = child(collections, segments[i]);
            if (documents == null) {
                return null;
            }
            if (i + 1 < count) {
                JsonObject document = child(documents, segments[i + 1]);
                collections = document == null ? null : child(document, COLLECTIONS);
                if (collections == null) {
                    return null;
                }
            }
        }
        return documents;
    }

    private static JsonObject child(JsonObject parent, String name) {
        JsonElement element = parent.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static Map<String, Object> fields(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!entry.getKey().equals(COLLECTIONS)) {
                map.put(entry.getKey(), value(entry.getValue()));
            }
        }
        return map;
    }

    private static Object value(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                String text = primitive.getAsString();
                boolean integral = text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0;
                return integral ? (Object) primitive.getAsLong() : (Object) primitive.getAsDouble();
            }
            return primitive.getAsString();
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(value(item));
            }
            return list;
        }
        JsonObject object = element.getAsJsonObject();
        if (object.size() == 2 && object.has("_seconds") && object.has("_nanoseconds")) {
            return new Timestamp(object.get("_seconds").getAsLong(), object.get("_nanoseconds").getAsInt());
        }
        if (object.size() == 2 && object.has("_latitude") && object.has("_longitude")) {
            return new GeoPoint(object.get("_latitude").getAsDouble(), object.get("_longitude").getAsDouble());
        }
        return fields(object);
    }
}
