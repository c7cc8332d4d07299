// Stand-in for Realm's Java API (an in-process object store), written for this project.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Conditions over one stored class, combined with AND. Fields are looked up by their Java field
 * name (a Kotlin property's backing field) on the class and its superclasses.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        Field field = field(fieldName, Kind.STRING);
        boolean ignoreCase = casing == Case.INSENSITIVE;
        conditions.add(o -> {
            Object v = Store.get(field, o);
            if (v == null || value == null) {
                return v == value;
            }
            // Case-insensitive matching here uses Java's equalsIgnoreCase, which folds case in
            // every script. Realm folds case only for Latin letters, so a query on text in another
            // script can match here and not in Realm.
            return ignoreCase ? ((String) v).equalsIgnoreCase(value) : v.equals(value);
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Field field = field(fieldName, Kind.INTEGER);
        conditions.add(o -> integerEquals(Store.get(field, o), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        Field field = field(fieldName, Kind.BOOLEAN);
        conditions.add(o -> Objects.equals(Store.get(field, o), value));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        Field field = field(fieldName, Kind.INTEGER);
        conditions.add(o -> !integerEquals(Store.get(field, o), value));
        return this;
    }

    /** Matches a String field against a pattern where '*' is any run of characters and '?' one character. */
    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        Field field = field(fieldName, Kind.STRING);
        if (value == null) {
            throw new IllegalArgumentException("Trying to use like() with a null pattern.");
        }
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        int flags = Pattern.DOTALL;
        if (casing == Case.INSENSITIVE) {
            // As with equalTo, CASE_INSENSITIVE with UNICODE_CASE folds case beyond the Latin
            // letters that Realm limits case-insensitive matching to.
            flags |= Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        }
        Pattern pattern = Pattern.compile(regex.toString(), flags);
        conditions.add(o -> {
            Object v = Store.get(field, o);
            return v != null && pattern.matcher((String) v).matches();
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, run());
    }

    /** The first matching object in insertion order, or null. */
    public E findFirst() {
        List<E> matches = run();
        return matches.isEmpty() ? null : matches.get(0);
    }

    private List<E> run() {
        realm.checkOpen();
        List<E> matches = new ArrayList<>();
        for (Object candidate : realm.store.snapshot(clazz)) {
            boolean ok = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(candidate)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                matches.add(clazz.cast(candidate));
            }
        }
        return matches;
    }

    private static boolean integerEquals(Object fieldValue, Integer value) {
        if (fieldValue == null || value == null) {
            return fieldValue == value;
        }
        return ((Number) fieldValue).longValue() == value.longValue();
    }

    private enum Kind { STRING, INTEGER, BOOLEAN }

    private Field field(String fieldName, Kind kind) {
        Field field = Store.queryField(clazz, fieldName);
        Class<?> t = field.getType();
        boolean ok;
        switch (kind) {
            case STRING:
                ok = t == String.class;
                break;
            case INTEGER:
                ok = t == int.class || t == Integer.class || t == long.class || t == Long.class
                        || t == short.class || t == Short.class || t == byte.class || t == Byte.class;
                break;
            default:
                ok = t == boolean.class || t == Boolean.class;
                break;
        }
        if (!ok) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of " + clazz.getSimpleName()
                    + " has type " + t.getSimpleName() + ", which a " + kind + " condition cannot be used on.");
        }
        return field;
    }
}
