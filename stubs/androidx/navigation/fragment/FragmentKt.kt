// Stand-in for navigation-fragment-ktx, which no registry here serves: the one extension the
// app calls, handed on to navigation-fragment's own NavHostFragment.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
