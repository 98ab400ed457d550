// Stand-in of Realm Java (io.realm) for this app, an in-memory store: a field the store does not
// persist (copies keep the constructor's value); kept at run time so the store can read it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
