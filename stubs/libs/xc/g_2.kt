// Stands for kotlin.Lazy under its R8 name: what `by lazy` keeps, read through getValue().
package xc

class g_2<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
