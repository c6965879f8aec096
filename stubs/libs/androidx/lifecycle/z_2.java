// An R8-merged class of statics (it shares its name with nothing in lifecycle). The ones the
// vacancy DAO and the skeleton copy call: Q = Room's RelationUtil.recursiveFetchLongSparseArray
// (in chunks of 999 keys, as r.f_2 maps);
// o = Dagger's Preconditions.checkNotNullFromProvides, q =
// Hilt's Preconditions.checkState (the DI code); N = kotlin.io's InputStream.readBytes (the avatar upload). As a class it is Nachos' ChipSpanChipCreator (the metro chips'
// MetroChipFactory extends it): t = configureChip, v = createChip.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public class z_2 implements spans.TokenSpanFactory {
    public static void Q(r.f_2 map, boolean isRelationCollection, Function1 fetchBlock) {
        r.f_2 chunk = new r.f_2();
        int count = map.size();
        for (int index = 0; index < count; index++) {
            chunk.put(map.keyAt(index), isRelationCollection ? map.valueAt(index) : null);
            if (chunk.size() == 999) {
                fetchBlock.invoke(chunk);
                if (!isRelationCollection) map.putAll(chunk);
                chunk = new r.f_2();
            }
        }
        if (chunk.size() > 0) {
            fetchBlock.invoke(chunk);
            if (!isRelationCollection) map.putAll(chunk);
        }
    }

    public static <T> T o(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }

    public static void q(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }

    public static byte[] N(java.io.InputStream input) throws java.io.IOException {
        return kotlin.io.ByteStreamsKt.readBytes(input);
    }

    // The configuration is ignored and the chip stays as created, whereas the chip library's
    // configureChip styles the chip from it.
    public void t(spans.TokenMarker chip, spanconfig.TokenChangeListener configuration) {
    }

    public spans.TokenMarker v(android.content.Context context, String text, Object data) {
        return new spans.TokenMarker(context, text, null, data);
    }

    @Override
    public spans.TokenSpan createSpan(android.content.Context context, CharSequence text, Object data) {
        return v(context, text.toString(), data);
    }

    @Override
    public spans.TokenSpan copySpan(android.content.Context context, spans.TokenSpan existing) {
        return v(context, existing.getText().toString(), existing.getData());
    }

    @Override
    public void configureSpan(spans.TokenSpan span, spanconfig.TokenChangeListener configuration) {
        t((spans.TokenMarker) span, configuration);
    }
}
