// Stand-ins for navigation internals under their R8 names that only app.skeleton.ViewUtils's unused
// helpers (filterRequiredKeys, buildOptions) name: NavArgument's flags (e_2: b = nullable,
// c = has a default), NavOptionsBuilder's state (h0_2) and NavOptions' constructor (g0_2). The real
// members are internal to navigation.
package s1

class e_2(@JvmField val b: Boolean, @JvmField val c: Boolean)

class h0_2 {
    class Anim {
        var a = -1
        var b = -1
        var c = -1
        var d = -1
    }

    val a = Anim()
    var b = false
    var c = false
    var d = -1
    var e = false
}

class g0_2(
    val singleTop: Boolean, val restoreState: Boolean, val popUpToId: Int, val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean, val enterAnim: Int, val exitAnim: Int, val popEnterAnim: Int, val popExitAnim: Int,
)
