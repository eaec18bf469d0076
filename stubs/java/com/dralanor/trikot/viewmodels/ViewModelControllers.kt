// Stand-in for the trikot library, written from its callers.
@file:JvmName("ViewModelControllersKt")

package com.dralanor.trikot.viewmodels

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * The view model controller of [kClass] kept by [fragment]; made the first time by the method of
 * [factory] that takes no argument and returns that class.
 */
fun <T : androidx.lifecycle.ViewModel> getViewModelController(fragment: Fragment, factory: Any, kClass: KClass<T>): T =
    controllerOf(fragment, factory, kClass)

/**
 * The same, kept by this activity.
 */
fun <T : androidx.lifecycle.ViewModel> FragmentActivity.getViewModelController(factory: Any, kClass: KClass<T>): T =
    controllerOf(this, factory, kClass)

private fun <T : androidx.lifecycle.ViewModel> controllerOf(owner: ViewModelStoreOwner, factory: Any, kClass: KClass<T>): T {
    val providerFactory = object : ViewModelProvider.Factory {
        override fun <VM : androidx.lifecycle.ViewModel> create(modelClass: Class<VM>): VM {
            val method = factory.javaClass.methods.firstOrNull {
                it.parameterCount == 0 && modelClass.isAssignableFrom(it.returnType)
            } ?: throw IllegalArgumentException("${factory.javaClass.name} makes no ${modelClass.name}")
            return modelClass.cast(method.invoke(factory))
        }
    }
    return ViewModelProvider(owner, providerFactory)[kClass.java]
}
