package app.bridge

import java.lang.reflect.Proxy

/** One call made on a recorder: the method name and the argument objects. */
data class Call(val name: String, val args: List<Any?>)

/** An implementation of interface T that appends each call to [calls]; equal only to itself. */
inline fun <reified T> recorder(calls: MutableList<Call>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> T::class.java.simpleName
            else -> { calls += Call(method.name, args?.toList() ?: emptyList()); null }
        }
    } as T
