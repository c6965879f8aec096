// kotlin.jvm.functions.Function1 under its R8 name.
package jd;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
