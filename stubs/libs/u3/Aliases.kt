// The Bones library's bone classes under their R8 names, as app.skeleton.ViewUtils builds a bone
// loader: each is the app's copy in app.bone (the R8 member names are aliases there).
package u3

internal typealias a_2 = app.bone.BoneStartLambda
internal typealias b_2 = app.bone.BoneView
internal typealias d_2 = app.bone.BoneDrawable
internal typealias e_2 = app.bone.DrawableInvalidateLambda
internal typealias f_2 = app.bone.EmptyBoneLambdaF
internal typealias g_2 = app.bone.EmptyBoneLambdaG
internal typealias h_2 = app.bone.ForegroundTagLambda
internal typealias i_2 = app.bone.CornerRadiiLambda
internal typealias j_2 = app.bone.BoneLayoutListener
internal typealias q_2 = app.bone.DrawableVisibleLambda
internal typealias r_2 = app.bone.DrawableDimensionLambda
internal typealias v_2 = app.bone.BoneDrawableController
typealias w_2 = app.bone.BoneProperties
internal typealias x_2 = app.bone.BoneRenderer
