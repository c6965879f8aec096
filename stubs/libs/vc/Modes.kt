// Stand-ins for obfuscated library internals (vc.b_2, vc.c_2, vc.d_2) that only the unused
// constructor of app.skeleton.ViewUtils names; no counterpart was found in the served libraries.
package vc

class b_2

class c_2

class d_2(mode: Any)
