/*
 * Creates view bindings and view models for activities and fragments from the type arguments of
 * the caller's generic superclass. Each helper casts the caller's genericSuperclass to
 * ParameterizedType, takes actualTypeArguments at the given position and treats it as a Class. The
 * binding helpers call that class's static inflate(LayoutInflater) by reflection; on any exception
 * they print the stack trace and return null. The view-model helpers do not catch, so a wrong
 * position or a caller that does not directly extend a parameterized base throws.
 */
package com.dradavo.pay.base

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import androidx.viewbinding.ViewBinding

object ViewModelUtils {
    fun <VB : ViewBinding> createViewBinding(activity: ComponentActivity, position: Int): VB? {
        try {
            val type: Type =
                (activity.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[position]
            val method: Method =
                (type as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            // The receiver is null because inflate is static.
            return method.invoke(null, activity.layoutInflater) as VB
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <VM : ViewModel> createViewModel(activity: ComponentActivity, position: Int): VM {
        val type: Type =
            (activity.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[position]
        // The instance is scoped to the activity, so repeated calls with the same class return the
        // same view model.
        return ViewModelProvider(activity).get(type as Class<VM>)
    }

    fun <VM : ViewModel> createViewModel(fragment: Fragment, position: Int): VM {
        val type: Type =
            (fragment.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[position]
        return ViewModelProvider(fragment).get(type as Class<VM>)
    }

    fun <VB : ViewBinding> createViewBinding(fragment: Fragment, position: Int): VB? {
        try {
            val type: Type =
                (fragment.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[position]
            val method: Method =
                (type as Class<VB>).getDeclaredMethod("inflate", LayoutInflater::class.java)
            return method.invoke(null, fragment.layoutInflater) as VB
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <VM : ViewModel> createActivityViewModel(fragment: Fragment, position: Int): VM {
        val type: Type =
            (fragment.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[position]
        // Scoping to the host activity lets fragments of one activity share the instance;
        // requireActivity throws if the fragment is not attached.
        return ViewModelProvider(fragment.requireActivity()).get(type as Class<VM>)
    }

    /**
     * Always reads type argument 0, whatever the subclass declares after it.
     */
    fun <T> getClass(t: Any): Class<T> {
        val type: Type =
            (t.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return type as Class<T>
    }
}
