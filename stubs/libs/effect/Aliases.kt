// The Bones effects under the package name app.bone imports them from; the stand-ins are in app.effect.
package effect

typealias BoneEffect = app.effect.BoneEffect
typealias EffectConfig = app.effect.EffectConfig
