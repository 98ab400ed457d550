// Stand-in of Realm Java (io.realm) for this app, an in-memory store: thrown by createObject when
// the primary key is already taken.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
