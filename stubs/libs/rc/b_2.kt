// Stand-in for an obfuscated library internal (rc.b_2) that only the unused constructor of
// app.skeleton.ViewUtils names; no counterpart was found in the served libraries.
package rc

class b_2
