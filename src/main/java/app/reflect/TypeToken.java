/*
 * Captures a full generic type at runtime, either from the type argument of an anonymous subclass
 * or from a Type passed in. The type is canonicalized through Gson's $Gson$Types and stored with
 * its raw class and a cached hash.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    /**
     * Computed once in each constructor, so hashCode() never rehashes the type.
     */
    public final int typeHash;

    public TypeToken() {
        // For new TypeToken<List<String>>() {} the generic superclass is TypeToken<List<String>>,
        // so type becomes List<String> and rawType List.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superClass;
            if (parameterized.getRawType() == TypeToken.class) {
                Type typeArgument = $Gson$Types.canonicalize(
                        parameterized.getActualTypeArguments()[0]
                );
                this.type = typeArgument;
                this.rawType = (Class<? super T>) $Gson$Types.getRawType(typeArgument);
                int hash = typeArgument.hashCode();
                this.typeHash = hash;
                return;
            }
        }
        if (superClass == TypeToken.class) {
            throw new IllegalStateException(
                    "TypeToken must be created with a type argument: "
                            + "new TypeToken<...>() {}; "
                            + "When using code shrinkers (ProGuard, R8, ...) "
                            + "make sure that generic signatures are preserved."
            );
        }
        // Reached by deeper subclasses, whose generic superclass is some TypeToken subclass rather
        // than TypeToken itself.
        throw new IllegalStateException(
                "Must only create direct subclasses of TypeToken"
        );
    }

    public TypeToken(Type type) {
        // A null type throws NullPointerException before canonicalizing.
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        // Tokens built by either constructor for the same type compare equal, since both store
        // canonical types.
        return object instanceof TypeToken &&
                $Gson$Types.equals(this.type, ((TypeToken<?>) object).type);
    }

    @Override
    public final int hashCode() {
        return this.typeHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
