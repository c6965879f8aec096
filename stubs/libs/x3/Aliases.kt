// The Bones library's model classes under their R8 names (c_2 = CornerRadii, f_2 = the colour,
// g_2 = BoneShape); the stand-ins are in app.model.
package x3

typealias c_2 = app.model.CornerRadii
typealias f_2 = app.model.BoneFill
typealias g_2 = app.model.BoneShape
