/*
 * Holds the BoneProperties that one controller reads, defaulting to a fresh instance.
 */
package app.bone

internal data class BoneBuilder(
    val boneProperties: BoneProperties = BoneProperties(),
)
