// Room's StringUtil.appendPlaceholders under its R8 name (y).
package l7;

import androidx.room.util.StringUtil;

public final class d_2 {
    public static void y(int count, StringBuilder builder) { StringUtil.appendPlaceholders(builder, count); }
}
