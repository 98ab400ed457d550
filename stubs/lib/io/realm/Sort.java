// Stand-in of Realm Java (io.realm) for this app, an in-memory store: sort order of results.
package io.realm;

/**
 * Only ASCENDING here; Realm's Sort also has DESCENDING.
 */
public enum Sort {
    ASCENDING
}
