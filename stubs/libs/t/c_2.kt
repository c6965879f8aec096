// Stand-in for an obfuscated library internal (t.c_2) that only the unused constructor of
// app.skeleton.ViewUtils names; no counterpart was found in the served libraries.
package t

class c_2(source: rc.b_2, sourceConfig: uc.b_2, mode: vc.d_2)
