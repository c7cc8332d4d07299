// Part of the firebase-firestore stand-in (the library is not served by any registry): converts between app
// objects and the stored document form (maps of String, Boolean, Long, Double, Date, List, Map) and compares
// stored values for queries.
//
// Objects are mapped as JavaBeans: a property is named by a public getter (getX / isX), a public setter or a
// public field. Writing reads the getters (or public fields); reading creates the object through its no-argument
// constructor and fills each stored property through its setter or, failing that, its field of the same name
// (private ones included). A property whose getter, setter or field carries @Exclude is neither written nor read;
// a Kotlin "isX" field counts for property "x". A null @ServerTimestamp property is written as the write time.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Converts app objects and maps into stored documents of String, Boolean, Long, Double, Date, List
 * and Map values, and back into objects through their getters, setters and fields. It also reads
 * and writes dotted field paths and orders stored values for queries. The properties of each class
 * are found once by reflection and cached, and both writing and reading draw on that cache.
 */
internal object DocumentMapper {

    // ---- writing -------------------------------------------------------------------------------------------

    fun toDocument(data: Any): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return serialize(data) as? Map<String, Any?>
            ?: throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: ${data.javaClass.name}")
    }

    /**
     * Short, Byte and Char are stored here as Long or String, and arrays are stored as lists; the
     * real Firestore mapper rejects all four with IllegalArgumentException.
     */
    fun serialize(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Double, is Float -> (value as Number).toDouble()
        is Char -> value.toString()
        is Date -> Date(value.time)
        is Enum<*> -> value.name
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { out ->
            value.forEach { (k, v) ->
                require(k is String) { "Maps with non-string keys are not supported" }
                out[k] = serialize(v)
            }
        }
        is Collection<*> -> value.mapTo(ArrayList()) { serialize(it) }
        is Array<*> -> value.mapTo(ArrayList()) { serialize(it) }
        else -> serializeBean(value)
    }

    private fun serializeBean(bean: Any): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        for (property in beanInfo(bean.javaClass).properties.values) {
            if (property.excluded) continue
            val getter = property.getter
            val field = property.field
            val value = when {
                getter != null -> invoke(getter, bean)
                field != null && Modifier.isPublic(field.modifiers) -> field.get(bean)
                else -> continue
            }
            // A null @ServerTimestamp property is filled with the local clock's Date at once here,
            // unlike Firestore, which writes a server-timestamp sentinel for the backend to fill.
            out[property.name] = if (value == null && property.serverTimestamp) Date() else serialize(value)
        }
        return out
    }

    // ---- reading -------------------------------------------------------------------------------------------

    fun <T> toObject(data: Map<String, Any?>, valueType: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return convert(data, valueType) as T
    }

    private fun convert(value: Any?, type: Type): Any? = when (type) {
        is Class<*> -> convertToClass(value, type)
        is ParameterizedType -> convertToParameterized(value, type)
        is WildcardType -> convert(value, type.upperBounds.firstOrNull() ?: Any::class.java)
        is TypeVariable<*> -> convert(value, type.bounds.firstOrNull() ?: Any::class.java)
        else -> throw RuntimeException("Could not deserialize object. Type $type is not supported")
    }

    private fun convertToParameterized(value: Any?, type: ParameterizedType): Any? {
        if (value == null) return null
        val raw = type.rawType as Class<*>
        return when {
            Map::class.java.isAssignableFrom(raw) -> {
                val source = value as? Map<*, *> ?: fail(value, raw)
                @Suppress("UNCHECKED_CAST")
                val out = newCollection(raw, LinkedHashMap::class.java) as MutableMap<Any?, Any?>
                source.forEach { (k, v) -> out[k] = convert(v, type.actualTypeArguments[1]) }
                out
            }
            Collection::class.java.isAssignableFrom(raw) -> {
                val source = value as? List<*> ?: fail(value, raw)
                val default = if (Set::class.java.isAssignableFrom(raw)) LinkedHashSet::class.java else ArrayList::class.java
                @Suppress("UNCHECKED_CAST")
                val out = newCollection(raw, default) as MutableCollection<Any?>
                source.forEach { out.add(convert(it, type.actualTypeArguments[0])) }
                out
            }
            else -> convertToClass(value, raw)
        }
    }

    private fun newCollection(raw: Class<*>, default: Class<*>): Any =
        if (raw.isInterface || Modifier.isAbstract(raw.modifiers)) default.getDeclaredConstructor().newInstance()
        else raw.getDeclaredConstructor().newInstance()

    private fun convertToClass(value: Any?, cls: Class<*>): Any? {
        if (value == null) {
            if (cls.isPrimitive) throw RuntimeException("Could not deserialize object. Can't convert null to primitive ${cls.name}")
            return null
        }
        return when {
            cls == Any::class.java -> plainCopy(value)
            cls == String::class.java -> value as? String ?: fail(value, cls)
            cls == java.lang.Boolean::class.java || cls == java.lang.Boolean.TYPE -> value as? Boolean ?: fail(value, cls)
            // A stored Long outside the Int range wraps here rather than failing: 3000000000
            // becomes -1294967296, whereas Firestore's mapper throws for out-of-range values.
            cls == java.lang.Integer::class.java || cls == Integer.TYPE -> number(value, cls).toInt()
            cls == java.lang.Long::class.java || cls == java.lang.Long.TYPE -> number(value, cls).toLong()
            cls == java.lang.Double::class.java || cls == java.lang.Double.TYPE -> number(value, cls).toDouble()
            cls == java.lang.Float::class.java || cls == java.lang.Float.TYPE -> number(value, cls).toFloat()
            cls == java.lang.Short::class.java || cls == java.lang.Short.TYPE -> number(value, cls).toShort()
            cls == java.lang.Byte::class.java || cls == java.lang.Byte.TYPE -> number(value, cls).toByte()
            cls == Number::class.java -> value as? Number ?: fail(value, cls)
            cls == Date::class.java -> (value as? Date)?.let { Date(it.time) } ?: fail(value, cls)
            cls.isEnum -> {
                val name = value as? String ?: fail(value, cls)
                cls.enumConstants.firstOrNull { (it as Enum<*>).name == name }
                    ?: throw RuntimeException("Could not find enum value of ${cls.name} for value \"$name\"")
            }
            Map::class.java.isAssignableFrom(cls) || Collection::class.java.isAssignableFrom(cls) -> {
                if (!cls.isInstance(value) && !(cls.isAssignableFrom(LinkedHashMap::class.java) || cls.isAssignableFrom(ArrayList::class.java))) fail(value, cls)
                plainCopy(value)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val map = value as? Map<String, Any?> ?: fail(value, cls)
                deserializeBean(map, cls)
            }
        }
    }

    private fun number(value: Any, cls: Class<*>): Number = value as? Number ?: fail(value, cls)

    private fun fail(value: Any, cls: Class<*>): Nothing =
        throw RuntimeException("Could not deserialize object. Failed to convert value of type ${value.javaClass.name} to ${cls.name}")

    private fun deserializeBean(data: Map<String, Any?>, cls: Class<*>): Any {
        val constructor = try {
            cls.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${cls.name} does not define a no-argument constructor.")
        }
        constructor.isAccessible = true
        val bean = constructor.newInstance()
        val info = beanInfo(cls)
        for ((name, stored) in data) {
            val property = info.properties[name] ?: continue
            if (property.excluded) continue
            val setter = property.setter
            val field = property.field
            when {
                setter != null -> invoke(setter, bean, convert(stored, setter.genericParameterTypes[0]))
                field != null -> field.set(bean, convert(stored, field.genericType))
            }
        }
        return bean
    }

    private fun invoke(method: Method, target: Any, vararg args: Any?): Any? = try {
        method.invoke(target, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }

    /** A fresh copy of a stored value in plain Java types (LinkedHashMap / ArrayList). */
    private fun plainCopy(value: Any?): Any? = when (value) {
        is Map<*, *> -> LinkedHashMap<Any?, Any?>().also { out -> value.forEach { (k, v) -> out[k] = plainCopy(v) } }
        is List<*> -> value.mapTo(ArrayList()) { plainCopy(it) }
        is Date -> Date(value.time)
        else -> value
    }

    // ---- bean properties ----------------------------------------------------------------------------------

    private class Property(val name: String) {
        var getter: Method? = null
        var setter: Method? = null
        var field: Field? = null
        var excluded = false
        var serverTimestamp = false

        fun mark(annotated: java.lang.reflect.AnnotatedElement) {
            if (annotated.isAnnotationPresent(Exclude::class.java)) excluded = true
            if (annotated.isAnnotationPresent(ServerTimestamp::class.java)) serverTimestamp = true
        }
    }

    private class BeanInfo(val properties: Map<String, Property>)

    private val beanInfos = ConcurrentHashMap<Class<*>, BeanInfo>()

    private fun beanInfo(cls: Class<*>): BeanInfo = beanInfos.getOrPut(cls) { inspect(cls) }

    private fun inspect(cls: Class<*>): BeanInfo {
        val properties = LinkedHashMap<String, Property>()
        fun property(name: String) = properties.getOrPut(name) { Property(name) }

        for (method in cls.methods) {
            if (!usable(method)) continue
            getterName(method)?.let { name ->
                property(name).also { it.getter = method; it.mark(method) }
            }
            setterName(method)?.let { name ->
                property(name).also { if (it.setter == null) it.setter = method; it.mark(method) }
            }
        }
        for (field in cls.fields) {
            if (usable(field)) property(field.name).also { it.field = field; it.mark(field) }
        }
        // Private setters and fields serve the properties found above.
        var current: Class<*>? = cls
        while (current != null && current != Any::class.java) {
            for (method in current.declaredMethods) {
                if (!usable(method)) continue
                val property = setterName(method)?.let { properties[it] } ?: continue
                if (property.setter == null) {
                    method.isAccessible = true
                    property.setter = method
                }
                property.mark(method)
            }
            for (field in current.declaredFields) {
                if (!usable(field)) continue
                for (name in fieldNames(field.name)) {
                    val property = properties[name] ?: continue
                    if (property.field == null) {
                        field.isAccessible = true
                        property.field = field
                    }
                    property.mark(field)
                }
            }
            current = current.superclass
        }
        return BeanInfo(properties)
    }

    private fun usable(method: Method) =
        !Modifier.isStatic(method.modifiers) && !method.isBridge && !method.isSynthetic &&
            method.declaringClass != Any::class.java

    private fun usable(field: Field) =
        !Modifier.isStatic(field.modifiers) && !Modifier.isTransient(field.modifiers) && !field.isSynthetic

    private fun getterName(method: Method): String? {
        if (method.parameterCount != 0 || method.returnType == Void.TYPE || !Modifier.isPublic(method.modifiers)) return null
        val name = method.name
        return when {
            name.length > 3 && name.startsWith("get") -> decapitalize(name.substring(3))
            name.length > 2 && name.startsWith("is") &&
                (method.returnType == java.lang.Boolean.TYPE || method.returnType == java.lang.Boolean::class.java) ->
                decapitalize(name.substring(2))
            else -> null
        }
    }

    private fun setterName(method: Method): String? {
        val name = method.name
        if (method.parameterCount != 1 || name.length <= 3 || !name.startsWith("set")) return null
        return decapitalize(name.substring(3))
    }

    /** A field names its own property; a Kotlin "isFoo" field also names property "foo". */
    private fun fieldNames(name: String): List<String> =
        if (name.length > 2 && name.startsWith("is") && name[2].isUpperCase()) listOf(name, decapitalize(name.substring(2)))
        else listOf(name)

    private fun decapitalize(name: String) = name.substring(0, 1).lowercase() + name.substring(1)

    // ---- stored values: field paths and ordering ----------------------------------------------------------

    fun hasField(data: Map<String, Any?>, path: String): Boolean {
        var current: Any? = data
        for (key in path.split('.')) {
            val map = current as? Map<*, *> ?: return false
            if (!map.containsKey(key)) return false
            current = map[key]
        }
        return true
    }

    fun getField(data: Map<String, Any?>, path: String): Any? {
        var current: Any? = data
        for (key in path.split('.')) current = (current as? Map<*, *>)?.get(key) ?: return null
        return current
    }

    fun setField(data: MutableMap<String, Any?>, path: String, value: Any?) {
        val keys = path.split('.')
        var current: MutableMap<String, Any?> = data
        for (key in keys.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            val next = current[key] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>()
            current[key] = next
            current = next
        }
        current[keys.last()] = value
    }

    /** A deep copy whose nested maps and lists can be changed. */
    fun mutableCopy(data: Map<String, Any?>): MutableMap<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return plainCopy(data) as MutableMap<String, Any?>
    }

    /** Orders stored values as the query engine does: null, booleans, numbers, dates, strings, lists, maps. */
    fun compare(a: Any?, b: Any?): Int {
        // NaN sorts above every other number here, through Double.compareTo, whereas Firestore
        // orders NaN below all numbers. Strings are compared by UTF-16 code units, while Firestore
        // compares them by their UTF-8 bytes.
        val rank = typeRank(a).compareTo(typeRank(b))
        if (rank != 0) return rank
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Date -> a.compareTo(b as Date)
            is String -> a.compareTo(b as String)
            is List<*> -> {
                val other = b as List<*>
                for (i in 0 until minOf(a.size, other.size)) {
                    val c = compare(a[i], other[i])
                    if (c != 0) return c
                }
                a.size.compareTo(other.size)
            }
            is Map<*, *> -> {
                val left = a.entries.sortedBy { it.key.toString() }
                val right = (b as Map<*, *>).entries.sortedBy { it.key.toString() }
                for (i in 0 until minOf(left.size, right.size)) {
                    val k = left[i].key.toString().compareTo(right[i].key.toString())
                    if (k != 0) return k
                    val c = compare(left[i].value, right[i].value)
                    if (c != 0) return c
                }
                left.size.compareTo(right.size)
            }
            else -> a.toString().compareTo(b.toString())
        }
    }

    private fun typeRank(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Date -> 3
        is String -> 4
        is List<*> -> 6
        is Map<*, *> -> 7
        else -> 5
    }
}
