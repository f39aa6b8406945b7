package com.norvevio.android.wazapplib.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;

/**
 * Turns a JSON reply into model objects and writes them into Realm. The reply is searched at a
 * dotted path ("data.visiteur"), each element becomes a model through Gson, and the write goes
 * through copyToRealmOrUpdate, keyed by the primary key.
 */
public abstract class Creator<T extends RealmObject> {
    private static Gson gson;

    public static <T extends RealmObject> CreatorBuilder<T> Builder(Class<T> objClass) {
        return new CreatorBuilder<>(objClass);
    }

    public abstract Class<T> getObjClass();

    /**
     * Dotted path of the single element in the reply; null means the reply itself.
     */
    public String getJsonPathForElement() {
        return null;
    }

    /**
     * Dotted path of the array in the reply; null means the reply itself.
     */
    public String getJsonPathForArray() {
        return null;
    }

    public Gson getGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    public JsonElement getJsonElementInTree(JsonElement root) {
        return findInTree(root, getJsonPathForElement());
    }

    /**
     * Null when the path leads nowhere or to something else than an array.
     */
    public JsonArray getJsonArrayInTree(JsonElement root) {
        JsonElement el = findInTree(root, getJsonPathForArray());
        return el != null && el.isJsonArray() ? el.getAsJsonArray() : null;
    }

    /**
     * A null return skips the element.
     */
    public T createFromJson(JsonElement el) {
        return getGson().fromJson(el, getObjClass());
    }

    /**
     * Name of the @PrimaryKey field of the model class, null when it has none.
     */
    public String getPrimaryKeyName() {
        for (Class c = getObjClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class))
                    return f.getName();
            }
        }
        return null;
    }

    public String getPrimaryKeyValue(T object) {
        Object value = readField(object, getPrimaryKeyName());
        return value != null ? String.valueOf(value) : null;
    }

    /**
     * Fields whose stored value stays when the reply leaves them empty (null, false or 0): local
     * flags such as favorite, or details that another call brings.
     */
    public String[] getSaveableAttributes() {
        return new String[0];
    }

    /**
     * Called before each write, local being the stored object of the same key or null.
     */
    public void beforeSaveInRealm(T local, T instance) {
    }

    /**
     * Must run inside a transaction. Returns the stored object.
     */
    public T executeRealmTransaction(Realm realm, T instance) {
        if (instance == null)
            return null;
        String keyName = getPrimaryKeyName();
        if (keyName == null)
            return realm.copyToRealm(instance);
        T local = null;
        String key = getPrimaryKeyValue(instance);
        if (key != null)
            local = realm.where(getObjClass()).equalTo(keyName, key).findFirst();
        if (local != null) {
            for (String name : getSaveableAttributes()) {
                Object value = readField(instance, name);
                if (value == null || Boolean.FALSE.equals(value) || (value instanceof Number && ((Number) value).doubleValue() == 0))
                    writeField(instance, name, readField(local, name));
            }
        }
        beforeSaveInRealm(local, instance);
        return realm.copyToRealmOrUpdate(instance);
    }

    private static JsonElement findInTree(JsonElement root, String path) {
        JsonElement el = root;
        if (path != null && !path.isEmpty()) {
            for (String name : path.split("\\.")) {
                if (el == null || !el.isJsonObject())
                    return null;
                el = el.getAsJsonObject().get(name);
            }
        }
        return el == null || el.isJsonNull() ? null : el;
    }

    private static Field findField(Object o, String name) {
        if (o == null || name == null)
            return null;
        for (Class c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Object readField(Object o, String name) {
        Field f = findField(o, name);
        try {
            return f != null ? f.get(o) : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static void writeField(Object o, String name, Object value) {
        Field f = findField(o, name);
        try {
            if (f != null && (value != null || !f.getType().isPrimitive()))
                f.set(o, value);
        } catch (IllegalAccessException ignored) {
        }
    }

    /**
     * Creator made from a class and its paths, for models that need no hook of their own.
     */
    public static class CreatorBuilder<T extends RealmObject> {
        private final Class<T> objClass;
        private String arrayPath;
        private String elementPath;

        public CreatorBuilder(Class<T> objClass) {
            this.objClass = objClass;
        }

        public CreatorBuilder<T> arrayPath(String path) {
            arrayPath = path;
            return this;
        }

        public CreatorBuilder<T> elementPath(String path) {
            elementPath = path;
            return this;
        }

        public Creator<T> build() {
            final Class<T> c = objClass;
            final String array = arrayPath;
            final String element = elementPath;
            return new Creator<T>() {
                @Override
                public Class<T> getObjClass() {
                    return c;
                }

                @Override
                public String getJsonPathForArray() {
                    return array;
                }

                @Override
                public String getJsonPathForElement() {
                    return element;
                }
            };
        }
    }
}
