// Stand-in for the view-binding delegate library (by.kirich1409.viewbindingdelegate), which no registry
// serves here: Fragment.viewBinding(factory) gives a property that binds the fragment's view on first read.
package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewBinding> Fragment.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        // Kept until another view is read; the library clears it when the view is destroyed.
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val view = thisRef.requireView()
            // a view made anew (after the old one was destroyed) is bound anew
            binding?.let { if (it.root === view) return it }
            return vbFactory(view).also { binding = it }
        }
    }
