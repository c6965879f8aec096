// Stand-in for an obfuscated library internal (uc.b_2) that only the unused constructor of
// app.skeleton.ViewUtils names; no counterpart was found in the served libraries.
package uc

class b_2
