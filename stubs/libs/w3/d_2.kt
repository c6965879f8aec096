// The Bones library's SkeletonDrawable under its R8 name: the app's copy, app.shadow.ShadowDrawable.
package w3

typealias d_2 = app.shadow.ShadowDrawable
