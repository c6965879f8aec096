// Glide's DiskCache under its R8 name: c = put, e = get; delete and clear do nothing, as in Glide's
// DiskCacheAdapter.
package w2

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

interface a_2 : DiskCache {
    fun c(key: Key, writer: DiskCache.Writer)
    fun e(key: Key): File?

    override fun put(key: Key, writer: DiskCache.Writer) = c(key, writer)
    override fun get(key: Key): File? = e(key)
    override fun delete(key: Key) {}
    override fun clear() {}
}
