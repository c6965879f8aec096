// The Bones model classes under the package name the app's copy (app.bone, app.shadow) also imports
// them from; the stand-ins are in app.model.
package model

typealias BoneShape = app.model.BoneShape
typealias BoneFill = app.model.BoneFill
typealias CornerRadii = app.model.CornerRadii
