// The Bones base bone under the package name app.bone imports it from; the stand-in is app.base.BaseBone.
package core

typealias BaseBone = app.base.BaseBone
