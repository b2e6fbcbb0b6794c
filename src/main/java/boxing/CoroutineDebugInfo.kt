/*
 * Finds the Java module name of a continuation's class by reflection, calling Class.getModule,
 * Module.getDescriptor and ModuleDescriptor.name in turn. The three Method handles are looked up
 * once and stored in cache. If that lookup fails, the shared fallback is cached instead, so every
 * later call returns null without repeating the lookup.
 */
package boxing

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.CoroutineStackFrame as BaseContinuationImpl
import kotlin.jvm.JvmField

internal object CoroutineDebugInfo {
    private var cache: ModuleMethods? = null
    private val fallback: ModuleMethods = ModuleMethods(null, null, null)

    private fun loadModuleInfo(impl: BaseContinuationImpl): ModuleMethods {
        return try {
            // Class.getModule exists only from Java 9, so on older runtimes this throws and the
            // fallback path is taken.
            val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
            val getDescriptorMethod = impl.javaClass.classLoader.loadClass("java.lang.Module").getDeclaredMethod("getDescriptor")
            val nameMethod = impl.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name")
            ModuleMethods(getModuleMethod, getDescriptorMethod, nameMethod).also { cache = it }
        } catch (e: Exception) {
            fallback.also { cache = it }
        }
    }

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        val cached = cache ?: loadModuleInfo(continuation)
        if (cached === fallback) return null
        val module = cached.getModuleMethod?.invoke(continuation.javaClass) ?: return null
        // An unnamed module has a null descriptor, which makes the method return null here.
        val descriptor = cached.getDescriptorMethod?.invoke(module) ?: return null
        return cached.nameMethod?.invoke(descriptor) as? String
    }

    private class ModuleMethods(
        @JvmField
        val getModuleMethod: Method?,
        @JvmField
        val getDescriptorMethod: Method?,
        @JvmField
        val nameMethod: Method?,
    )
}
