/*
 * Hooks into Moshi as a factory. Moshi calls create for each type it needs an adapter for, and a
 * null return passes the type on to the next factory. For an unannotated RealmList<T>, the factory
 * returns an adapter that loops over a JSON array and hands each element to the adapter Moshi
 * already has for T, so element types need nothing extra here.
 */
package com.dravorio.fieldco.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import io.realm.RealmList

import java.lang.reflect.Type

/**
 * Reads and writes RealmList fields of the models as JSON arrays; Moshi's own collection adapters
 * only take List, Collection and Set.
 */
class RealmListJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Annotated RealmList types are declined, so a qualifier on such a field has to be handled
        // by another factory.
        if (annotations.isNotEmpty() || Types.getRawType(type) != RealmList::class.java) {
            return null
        }
        val elementAdapter = moshi.adapter<Any?>(Types.collectionElementType(type, RealmList::class.java))

        // The nullSafe wrapper answers JSON null with a null list and writes a null list as null,
        // so fromJson only ever sees arrays.
        return object : JsonAdapter<RealmList<Any?>>() {
            override fun fromJson(reader: JsonReader): RealmList<Any?> {
                val list = RealmList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(elementAdapter.fromJson(reader))
                }
                reader.endArray()
                return list
            }

            override fun toJson(writer: JsonWriter, value: RealmList<Any?>?) {
                writer.beginArray()
                value?.forEach { elementAdapter.toJson(writer, it) }
                writer.endArray()
            }
        }.nullSafe()
    }
}
