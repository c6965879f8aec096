package util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, as the restore screen names it. */
fun Fragment.navController() = findNavController()
