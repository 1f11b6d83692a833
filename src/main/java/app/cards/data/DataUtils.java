/*
 * Static helpers that convert between Date and epoch milliseconds and between CardVersion objects
 * and their names. findVersionByName looks names up in the version list held by
 * MainActivity.Companion, while toVersionNameArray is an instance method reached through INSTANCE.
 */
package app.cards.data;

import app.models.CardVersion;
import de.calbetor.js.fut_trading_tracker.activities.MainActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataUtils {
    public static final DataUtils INSTANCE = new DataUtils();

    private DataUtils() {
    }

    // Clears the time of day (hour, minute, second, millisecond), then switches the calendar to UTC.
    @Nullable
    public static final Long toUtcDayMillis(@Nullable Date date) {
        // Null in gives null out, so callers may pass a date that was never set.
        if (date == null) {
            return null;
        }
        Calendar instance = Calendar.getInstance();
        // setTime runs before the zone switch, so the calendar day that is kept comes from the
        // default time zone.
        instance.setTime(date);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        return instance.getTime().getTime();
    }

    @Nullable
    public static final Date toDate(@Nullable Long millis) {
        if (millis == null) {
            return null;
        }
        return new Date(millis);
    }

    @NotNull
    public static final String getVersionName(@NotNull CardVersion cardVersion) {
        Intrinsics.checkNotNullParameter(cardVersion, "version");
        return cardVersion.getVersionName();
    }

    @Nullable
    public static final CardVersion findVersionByName(@NotNull String versionName) {
        CardVersion found = null;
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        // Linear scan; the first version whose name matches wins, and null is returned when none
        // matches or the list is empty.
        Iterator<? extends CardVersion> it = MainActivity.Companion.getVersions().iterator();
        while (it.hasNext()) {
            CardVersion next = it.next();
            if (Intrinsics.areEqual(next.getVersionName(), versionName)) {
                found = next;
                break;
            }
        }
        return found;
    }

    @NotNull
    public final String[] toVersionNameArray(@NotNull List<? extends CardVersion> versionList) {
        Intrinsics.checkNotNullParameter(versionList, "versionList");
        String[] names = new String[versionList.size()];
        // For an empty list lastIndex is -1 and the loop is skipped, giving an empty array; with
        // three versions it fills indexes 0, 1 and 2 in list order.
        int lastIndex = versionList.size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                names[i] = versionList.get(i).getVersionName();
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return names;
    }
}
