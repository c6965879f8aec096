/*
 * Gathers static helpers and a picker-settings adapter. The helpers build notification builders
 * and PendingIntents that open MainActivity with extras such as channel, ids and deep link. They
 * also start a coroutine, write comma-separated "?" placeholder lists and escape bytes for a
 * quoted literal. The instance methods read and write static fields of PickerConfig, so every
 * AppState shares one selection list and one set of options, and the image adapter must be set
 * there before getAlbumInfo is called.
 */
package app.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.core.app.NotificationCompat;

import adapter.ImageAdapter;

import app.mediapicker.model.Grouping;
import app.mediapicker.model.LayoutMode;
import app.mediapicker.model.MediaFlow;
import app.mediapicker.model.PagingFlow;
import app.mediapicker.model.SortOrder;

import app.di.ActionGlobalWebFragment;

import collections.ItemSet;

import factory.InstanceFactory;

import ids.RequestCodes;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import picker.PickerConfig;

import ru.brametra.android.web.R;
import ru.brametra.android.web.ui.MainActivity;

import settings.PickerSettings;

import source.ImageRepository;

public final class AppState implements ImageRepository, InstanceFactory, PickerSettings {
    public static PickerState pickerState;

    public AppState() {
    }

    /**
     * Returns an auto-cancelling builder on the given channel. A null iconRes falls back to the
     * notification logo, and the large icon is decoded from resources on every call.
     */
    public static final NotificationCompat.Builder createNotificationBuilder(Context context, String channelId, Integer iconRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setChannelId(channelId);
        int icon = iconRes != null ? iconRes.intValue() : R.drawable.notification_logo;
        builder.setSmallIcon(icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_icon));
        builder.setCategory(NotificationCompat.CATEGORY_EVENT);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * Unlike createNotificationBuilder, this sets no large icon and always uses a fixed channel
     * id.
     */
    public static final NotificationCompat.Builder buildDefaultNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Lumen default notifications");
        builder.setSmallIcon(R.drawable.notification_logo);
        builder.setCategory(NotificationCompat.CATEGORY_EVENT);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(true);

        return builder;
    }

    /**
     * Each of id, ids, secondId and deepLink becomes an extra only when non-null, so the receiving
     * activity must treat a missing extra as absent.
     */
    public static final PendingIntent createContentPendingIntent(Context context, String channel, Long id, List ids, Long secondId, String deepLink, int requestCode) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(channel, "channel");

        Intent intent = new Intent(context, MainActivity.class);

        intent.putExtra("channel", channel);

        if (id != null) {
            intent.putExtra("id", id.longValue());
        }

        if (ids != null) {
            // The list is converted to a long[], so its elements must be Long values or the
            // unboxing fails.
            intent.putExtra("ids", CollectionsKt.toLongArray((Collection) ids));
        }

        if (secondId != null) {
            intent.putExtra("secondId", secondId.longValue());
        }

        if (deepLink != null) {
            intent.putExtra("deepLink", deepLink);
        }


        // The requestCode argument is used as the request code. PendingIntents compare intents without
        // their extras, so calls with the same code share one PendingIntent.
        PendingIntent request = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Throws here rather than handing a null PendingIntent back to the caller.
        Intrinsics.checkNotNullExpressionValue(request, "getActivity(...)");

        return request;
    }

    public static final PendingIntent createFmsPendingIntent(Context context, String queryParams, int actionRequestCode, String action, String channel) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");

        // The PendingIntent request code comes from RequestCodes.next() rather than from a
        // parameter.
        int requestCode = RequestCodes.next();

        Intent intent = new Intent(context, MainActivity.class);
        // channel is stored as the channel extra even when null; only fms_action is skipped when null.
        intent.putExtra("channel", channel);
        // queryParams is stored under the deepLink key, the same key createContentPendingIntent
        // uses.
        intent.putExtra("deepLink", queryParams);

        if (action != null) {
            intent.putExtra("fms_action", action);
        }

        // actionRequestCode goes into an extra here; it is not the PendingIntent request code.
        intent.putExtra("fms_action_request_code", actionRequestCode);

        PendingIntent request = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(request, "getActivity(...)");

        return request;
    }

    /**
     * Calls {@link #createFmsPendingIntent} with defaults: mask bit 2 sets the action request code to 0,
     * bits 4 and 8 set the action and the channel to null.
     */
    public static PendingIntent createFmsPendingIntentWithDefaults(Context context, String queryParams, int actionRequestCode, String action, String channel, int mask) {
        // Example: mask 6 sets bits 2 and 4, so this passes 0 and a null action but keeps the
        // given channel.
        return createFmsPendingIntent(context, queryParams, (mask & 2) != 0 ? 0 : actionRequestCode, (mask & 4) != 0 ? null : action, (mask & 8) != 0 ? null : channel);
    }

    /** Starts the block as a cancellable coroutine; a failure is passed to the continuation and rethrown. */
    public static void startCoroutineCancellable(final Function2 function2, final Continuation receiver, final Continuation continuation) {
        try {
            // Creates the coroutine without interception, wraps it with its dispatcher through
            // intercepted, and resumes it with Unit to dispatch its first step.
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, continuation)), Unit.INSTANCE);
            return;
        } catch (final Throwable th) {
            // The continuation receives the failure before the throwable is rethrown, so whoever
            // awaits it sees the exception instead of waiting forever.
            continuation.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }

    public static ActionGlobalWebFragment actionGlobalWebFragment(final String channel, final String queryParams, final long[] ids, final long id, final long secondId, final String deeplinkUri) {
        // The two trailing constructor arguments are fixed to false and null.
        return new ActionGlobalWebFragment(channel, queryParams, ids, id, secondId, deeplinkUri, false, null);
    }

    /**
     * Appends count question marks separated by commas, with no trailing comma. For example, count
     * 3 gives ?,?,? and a count of 0 or below appends nothing.
     */
    public static final void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /** Escapes the bytes for a quoted literal; bytes outside printable ASCII become octal escapes. */
    public static String escapeBytes(ByteString bytes) {
        // The initial capacity is the byte count, which is the least the output can need because
        // each byte yields at least one character.
        StringBuilder builder = new StringBuilder(bytes.size());

        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);

            // The switch is on the signed byte, so values 128 to 255 arrive negative and fall
            // through to default.
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Printable ASCII from 32 to 126 is copied as is; negative bytes fail this
                    // test and are escaped.
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                        break;
                    }
                    builder.append('\\');
                    // Three octal digits are built from the byte's top 2, middle 3 and low 3 bits,
                    // and the masks drop the sign-extended high bits. For example, byte -128 gives
                    // \200 and byte 1 gives \001.
                    builder.append((char) ((b >>> 6 & 3) + 48));
                    builder.append((char) ((b >>> 3 & 7) + 48));
                    builder.append((char) ((b & 7) + 48));
                    break;
            }
        }

        return builder.toString();
    }

    @Override
    public ImageAdapter getAlbumInfo() {
        // If the shared adapter is unset this throws UninitializedPropertyAccessException, so the
        // throw null after it is never reached.
        ImageAdapter current = PickerConfig.imageAdapter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;
        }
        return current;
    }

    @Override
    public String getLimitReachedMessage() {
        return PickerConfig.limitReachedMessage;
    }

    @Override
    public void selectItem(Uri imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        // Adds to the shared list with no duplicate check, so the same Uri selected twice is
        // stored twice, and each deleteItem call removes one copy.
        PickerConfig.selectedItems.add(imageUri);
    }

    @Override
    public SortOrder getSortOrder() {
        // Built fresh on each call from current PickerConfig values, so later config changes
        // appear in the next call but not in an object already returned.
        return new SortOrder(PickerConfig.actionBarColor, PickerConfig.titleColor, PickerConfig.statusBarColor,
                PickerConfig.lightStatusBar, PickerConfig.homeIcon, PickerConfig.doneIcon, PickerConfig.allDoneIcon,
                PickerConfig.minSelection, PickerConfig.menuText);
    }

    @Override
    public ArrayList getSelectedItems() {
        // Returns the live shared list, not a copy, so a caller that modifies it changes the
        // selection seen by every AppState.
        return PickerConfig.selectedItems;
    }

    @Override
    public int getMaxSelection() {
        return PickerConfig.maxSelection;
    }

    @Override
    public void deleteItem(Uri imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        PickerConfig.selectedItems.remove(imageUri);
    }

    @Override
    public List getSelectedUris() {
        // Returns pickerImageList, which is a different list from selectedItems.
        return PickerConfig.pickerImageList;
    }

    @Override
    public int getMinSelection() {
        return PickerConfig.minSelection;
    }

    @Override
    public List getFilters() {
        return PickerConfig.filters;
    }

    @Override
    public String getNothingSelectedMessage() {
        return PickerConfig.nothingSelectedMessage;
    }

    @Override
    public boolean isCameraEnabled() {
        return PickerConfig.cameraEnabled;
    }

    @Override
    public boolean isAutoClose() {
        return PickerConfig.autoClose;
    }

    @Override
    public MediaFlow getMediaFlow() {
        return new MediaFlow(PickerConfig.thumbnailSize);
    }

    @Override
    public String getAllViewTitle() {
        return PickerConfig.allViewTitle;
    }

    @Override
    public boolean isLoading() {
        return PickerConfig.loading;
    }

    @Override
    public ItemSet getFile() {
        return PickerConfig.file;
    }

    @Override
    public Object createInstance() {
        return new ArrayDeque<>();
    }

    @Override
    public PagingFlow getPagingFlow() {
        // Takes the same nine values as getSortOrder, plus the menu text color, the enabled flag
        // and the show-count flag.
        return new PagingFlow(PickerConfig.actionBarColor, PickerConfig.titleColor, PickerConfig.statusBarColor,
                PickerConfig.lightStatusBar, PickerConfig.homeIcon, PickerConfig.doneIcon, PickerConfig.allDoneIcon,
                PickerConfig.minSelection, PickerConfig.menuText, PickerConfig.menuTextColor, PickerConfig.enabled,
                PickerConfig.showCount);
    }

    @Override
    public void setSelectedUris(List pickerImageList) {
        Intrinsics.checkNotNullParameter(pickerImageList, "pickerImageList");
        // Stores the caller's list itself, so later changes the caller makes to it are seen
        // through getSelectedUris.
        PickerConfig.pickerImageList = pickerImageList;
    }

    @Override
    public Grouping getGrouping() {
        return new Grouping(PickerConfig.actionBarColor,
                PickerConfig.titleColor, PickerConfig.statusBarColor, PickerConfig.menuTextColor);
    }

    @Override
    public boolean isEnabled() {
        return PickerConfig.enabled;
    }

    @Override
    public LayoutMode getLayoutMode() {
        return new LayoutMode(PickerConfig.spanCount,
                PickerConfig.thumbnailSize);
    }

    public AppState(int i) {}
}
