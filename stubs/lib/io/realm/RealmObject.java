// Stand-in of Realm Java (io.realm) for this app, an in-memory store: base of the stored models.
// It declares no fields, so Gson and the store see only the model's own fields.
package io.realm;

public abstract class RealmObject {

    /** False once the object was deleted from the store; true for unmanaged and stored objects. */
    public final boolean isValid() {
        return !Realm.isDeleted(this);
    }
}
