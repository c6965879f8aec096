// Glide's Key under its R8 name.
package s2

typealias e_2 = com.bumptech.glide.load.Key
