// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the primary-key field. Targets only FIELD so that Kotlin puts it on the backing field
 * (where the store looks for it by reflection), not on the constructor parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
