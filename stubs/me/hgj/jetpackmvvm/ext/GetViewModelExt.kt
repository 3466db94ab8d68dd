package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/* Stand-in for JetpackMvvm's getVmClazz (not served): the view-model class, the first type argument of the object's generic superclass. */

@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type: Class<*> = obj.javaClass
    while (type.genericSuperclass !is ParameterizedType) type = type.superclass
    return (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
