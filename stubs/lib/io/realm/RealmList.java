// Stand-in of Realm Java (io.realm) for this app, an in-memory store: a plain list of linked
// objects; Gson fills it through the public no-arg constructor.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
