/*
 * Creates HybridFunction instances by reflection for one bridge function name. Each factory holds
 * the function class, the request class and a setup lambda. createFunction looks up and caches the
 * public no-argument constructor, makes a new instance, copies name and requestClass into it, and
 * then runs the lambda on it. Reflection failures surface as IllegalStateException.
 */
package kr.co.selrifen.hybridbase

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * [HybridFunction]을 만들기 위한 팩토리 형식의 클래스
 */
class HybridFunctionFactory<F: HybridFunction<T>, T: HybridRequest> private constructor(
    val name: String,
    val functionClass: Class<out F>,
    val requestClass: Class<out HybridRequest>,
    private val consumer: F.() -> Unit
) {
    companion object {
        fun <F: HybridFunction<T>, T: HybridRequest> defaultFactory(name: String, functionClass: Class<F>, requestClass: Class<T>, consumer: F.() -> Unit): HybridFunctionFactory<F, T> {
            return HybridFunctionFactory(name, functionClass, requestClass, consumer)
        }

        /**
         * reified 타입 인자로부터 함수 및 요청 클래스를 얻어 팩토리를 만든다.
         */
        inline fun <reified F: HybridFunction<T>, reified T: HybridRequest> defaultFactory(name: String, klazz: Class<out F>, noinline consumer: F.() -> Unit): HybridFunctionFactory<F, T> {
            // Both classes come from the reified type arguments, and the call goes to the
            // four-argument overload above.
            return defaultFactory(name, F::class.java, T::class.java, consumer)
        }
    }

    private var functionConstructor: Constructor<F>? = null

    fun createFunction() : F {
        try {
            if (functionConstructor == null) {
                // getConstructor only finds a public no-argument constructor; without one,
                // NoSuchMethodException is raised and rethrown below.
                functionConstructor = functionClass.getConstructor() as Constructor<F>
            }

            return functionConstructor!!.newInstance().also {
                // name and requestClass are set before consumer runs, so the lambda can read these
                // lateinit fields without an UninitializedPropertyAccessException.
                it.name = this.name
                it.requestClass = this.requestClass as Class<out T>
                consumer(it)
            }
        } catch (e: InstantiationException) {
            throw IllegalStateException("createFunction InstantiationException fail!!", e)
        } catch (e: IllegalAccessException) {
            throw IllegalStateException("createFunction IllegalAccessException fail!!", e)
        } catch (e: InvocationTargetException) {
            throw IllegalStateException("createFunction InvocationTargetException fail!!", e)
        } catch (e: NoSuchMethodException) {
            throw IllegalStateException("createFunction NoSuchMethodException fail!!", e)
        } catch (e: NullPointerException) {
            throw IllegalStateException("createFunction NoSuchMethodException fail!!", e)
        }
    }

}
