// Glide's DiskCache.Writer under its R8 name.
package u2

typealias g_2 = com.bumptech.glide.load.engine.cache.DiskCache.Writer
