/*
 * Supplies latitude and longitude as two probes that share one cached location fix. getProviders
 * creates both as inner classes of this finder, so they read the same lastLocation through the
 * synchronized getLastLocation. That method tries a Google Play services fused source first, then
 * three LocationManager sources in order, and keeps the first non-null result. Once found, the fix
 * is reused for the life of this finder, so both coordinates come from the same reading. If every
 * source yields null, a SystemInfoException is thrown and nothing is cached, so the next call
 * tries again.
 */
package com.adyen.threeds2.internal.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import shared.text.strings.StringTable;
import com.adyen.threeds2.internal.deviceinfo.sources.FeatureProbe;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoException;
import com.adyen.threeds2.internal.deviceinfo.sources.SystemInfoSource;
import com.adyen.threeds2.internal.logging.Logger;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class LocationFinder {
    /**
     * Each call builds new provider objects, but all of them share this finder's cache. A
     * different LocationFinder instance starts with an empty cache and queries the sources afresh.
     */
    public Collection<? extends SystemInfoSource> getProviders() {
        return Arrays.asList(new LatitudeProvider(), new LongitudeProvider());
    }

    /**
     * This field is read and written only inside the synchronized getLastLocation. Null means no
     * source has produced a fix yet.
     */
    private Location lastLocation;

    /**
     * Both coordinate probes declare the same single permission string, so it is defined once
     * here.
     */
    private abstract class LocationProviderBase extends FeatureProbe {
    @Override protected List<String> getPermissions() {
            return Collections.singletonList(StringTable.get(424));
        }
    }

    /**
     * Provides device latitude.
     */
    private final class LatitudeProvider extends LocationProviderBase {
        @Override public String getKey() {
            return StringTable.get(430);
        }

    @Override protected Object fetchValue(Context context) throws SystemInfoException {
        return readLatitude(context);
    }

        @SuppressWarnings("WeakerAccess")
        protected Double readLatitude(Context context) throws SystemInfoException {
            // getLastLocation either returns a non-null fix or throws, so getLatitude is never
            // called on null. The exception passes through to the caller of fetchValue.
            Location lastLocation = getLastLocation(context);

            return lastLocation.getLatitude();
        }
    }

    /**
     * Provides device longitude.
     */
    private final class LongitudeProvider extends LocationProviderBase {
        @Override public String getKey() {
            return StringTable.get(431);
        }

    @Override public Object fetchValue(Context context) throws SystemInfoException {
        return readLongitude(context);
    }

        public Double readLongitude(Context context) throws SystemInfoException {
            // This takes the same path as latitude. If latitude was read first, it reuses the
            // cached fix rather than querying the sources again.
            Location lastLocation = getLastLocation(context);

            return lastLocation.getLongitude();
        }
    }

    /**
     * Caches the first location found by the location sources.
     */
    synchronized Location getLastLocation(Context context)
        throws SystemInfoException {

        // Because the method is synchronized, concurrent latitude and longitude reads cannot both
        // query the sources. The second caller waits, then returns the fix the first one cached.
        if (lastLocation != null) {
            return lastLocation;
        }

        // The order matters: the fused source comes first and the LocationManager sources are
        // fallbacks, and a null from any source just moves the loop on. For example, if the fused
        // source returns null because Play services classes are missing and the primary provider
        // has a last-known fix, that fix is cached and the remaining two sources are never asked.
        for (LocationSource locationSource: getLocationSources()) {
            Location candidateLocation = locationSource.getLocation(context);

            if (candidateLocation != null) {
                lastLocation = candidateLocation;
                return lastLocation;
            }
        }

        // This is reached only when all four sources return null, and lastLocation stays null.
        throw new SystemInfoException(SystemInfoException.ErrorReason.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }

    /**
     * New source objects are built on each call. They hold no state, so this costs only the
     * allocations.
     */
    private List<LocationSource> getLocationSources() {
        return Arrays.asList(
            new FusedLocationSource(),
            new PrimaryProviderLocationSource(),
            new SecondaryProviderLocationSource(),
            new TertiaryProviderLocationSource()
        );
    }

    /**
     * Implementations return null for "no fix" instead of throwing, which is what lets
     * getLastLocation fall through to the next source.
     */
    private interface LocationSource {
        Location getLocation(Context context);
    }

    /**
     * Asks Google Play services for its last known location, and every failure path ends in null.
     */
    static final class FusedLocationSource implements LocationSource {
        private static final String TAG = FusedLocationSource.class.getSimpleName();

        @SuppressWarnings("MissingPermission")
        @Override public Location getLocation(Context context) {
            try {
                Task<Location> task = new FusedLocationProviderClient(context)
                    .getLastLocation();

                // Tasks.await blocks the calling thread until the task completes or 500 ms pass. A
                // task that completes without a location also yields null here.
                return Tasks.await(task, 500, TimeUnit.MILLISECONDS);
            } catch (NoClassDefFoundError e) {
                // Failed to load Google Play services
            } catch (InterruptedException e) {
                // Interruption, task failure and timeout are each logged with their own message,
                // then treated the same as no fix. Missing Play services classes are caught
                // without logging.
                Logger.log(TAG, StringTable.get(425), e);
            } catch (ExecutionException e) {
                Logger.log(TAG, StringTable.get(426), e);
            } catch (TimeoutException e) {
                Logger.log(TAG, StringTable.get(427), e);
            }

            return null;
        }
    }

    /**
     * One of three LocationManager sources that differ only in the service name and provider name
     * read from the string table.
     */
    @SuppressWarnings("MissingPermission")
    static final class PrimaryProviderLocationSource implements LocationSource {
        @Override public Location getLocation(Context context) {
            LocationManager locationManager = (LocationManager)
                context.getSystemService(StringTable.get(428));

            // A null manager yields null so the loop can move on. getLastKnownLocation also
            // returns null when the provider has no cached fix.
            if (locationManager != null) {
                return locationManager.getLastKnownLocation(StringTable.get(429));
            }

            return null;
        }
    }

    @SuppressWarnings("MissingPermission")
    static final class SecondaryProviderLocationSource implements LocationSource {
        /**
         * Same lookup as the primary source, using its own pair of string-table names, and
         * consulted only when the fused and primary sources both returned null.
         */
        @Override public Location getLocation(Context context) {
            LocationManager locationManager = (LocationManager)
                context.getSystemService(StringTable.get(432));

            if (locationManager != null) {
                return locationManager.getLastKnownLocation(StringTable.get(433));
            }

            return null;
        }
    }

    @SuppressWarnings("MissingPermission")
    static final class TertiaryProviderLocationSource implements LocationSource {
        /**
         * The last fallback; if it also returns null, getLastLocation throws.
         */
        @Override public Location getLocation(Context context) {
            LocationManager locationManager = (LocationManager)
                context.getSystemService(StringTable.get(434));

            if (locationManager != null) {
                return locationManager.getLastKnownLocation(StringTable.get(435));
            }

            return null;
        }
    }
}
