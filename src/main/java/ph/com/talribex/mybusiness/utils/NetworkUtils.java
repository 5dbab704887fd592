/*
 * Answers network questions: whether a connection is active, whether a host answers a ping, the
 * vendor prefix of the connected Wi-Fi access point, and an interface's hardware address. Ping
 * checks run the system ping command on the RxJava io scheduler and deliver results to a ModemView
 * on the Android main thread. Both checkIfCanPing overloads share the static compositeDisposable,
 * and the array form also uses addressMapper. Starting a new check therefore disposes the previous
 * check's subscriptions, and only the latest check reports.
 */
package ph.com.talribex.mybusiness.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import ph.com.talribex.mybusiness.login.verify.ModemView;

public final class NetworkUtils {

    /**
     * Eight-character vendor prefixes in the same "xx:xx:xx" shape as the value getOUI returns.
     */
    public static final String OUI_THEBOX = "d4:cf:f9";
    public static final String OUI_HUAWEI = "b0:55:08";
    public static final String OUI_SHANGHAI = "e4:7d:eb";
    public static final String OUI_DEFAULT = "02:00:00";


    /**
     * Shared by both checkIfCanPing overloads and by onCheckIfPingComplete; it is null until the
     * first check starts.
     */
    private static CompositeDisposable compositeDisposable;

    private NetworkUtils() {
    }

    /**
     * Returns false when the connectivity service or the active network is unavailable; otherwise
     * returns true while the active network is connected or still connecting.
     */
    public static boolean isNetworkConnectedOrConnecting(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Same lookup as isNetworkConnectedOrConnecting, but true only once the active network is
     * fully connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Per-address completion flags for the current multi-address check: false while that address's
     * ping is pending, true once it has finished.
     */
    private static HashMap<String, Boolean> addressMapper;

    public static void checkIfCanPing(final String address, final ModemView modemView) {
        // Disposes the previous check's subscriptions so that a stale result cannot reach a view
        // after a new check begins.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(
                isPingableSingle(address)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean isPingable) throws Exception {
                                        // Runs on the main thread because of observeOn; an error
                                        // is reported as unreachable instead of being passed on.
                                        modemView.isReachable(address, isPingable);

                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        modemView.isReachable(address, false);
                                    }
                                }
                        )
        );
    }

    /**
     * Pings all addresses in parallel. It reports true for the first address that answers, or
     * reports false, naming the last address to finish, once every address has failed. For
     * example, with A and B, if A fails first the map becomes {A:true, B:false} and nothing is
     * reported; if B then fails, isReachable(B, false) is called. An empty array starts no ping
     * and never calls back. Duplicate addresses share one map key, so the first of them to fail
     * already marks that key as finished.
     */
    public static void checkIfCanPing(String[] addresses, final ModemView modemView) {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        compositeDisposable = new CompositeDisposable();
        // Replaced for each check so that flags from an earlier address list do not count toward
        // this one.
        addressMapper = new HashMap<>();

        for (final String address : addresses) {
            addressMapper.put(address, false);
            compositeDisposable.add(
                    isPingableSingle(address)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean isPingable) throws Exception {
                                            onCheckIfPingComplete(address, isPingable, modemView);
                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            onCheckIfPingComplete(address, false, modemView);
                                        }
                                    }
                            )
            );
        }
    }

    /**
     * Wraps one blocking ping in a Single that runs only when subscribed. The command sends one
     * packet (-c 1) with a one-second deadline (-w 1), and exit status 0 counts as reachable. Any
     * exception, including an interrupted wait, yields false instead of an error.
     */
    private static Single<Boolean> isPingableSingle(final String address) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    return Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "1", address}).waitFor() == 0;
                } catch (Exception exception) {
                    return false;
                }
            }
        });
    }

    private static void onCheckIfPingComplete(String ipAddress, boolean isPingable, ModemView modemView) {
        // The address is marked finished first so that isAllPingFinished counts it.
        addressMapper.put(ipAddress, true);
        if (isPingable) {
            // On the first success the remaining pings are disposed and the flags cleared, so
            // their later results are not delivered and the view receives true only once.
            compositeDisposable.dispose();
            addressMapper.clear();
            modemView.isReachable(ipAddress, true);
        } else {
            // A failure is reported only when no address is still pending, so one false stands for
            // the whole list.
            if (isAllPingFinished()) {
                modemView.isReachable(ipAddress, false);
            }
        }
    }

    private static boolean isAllPingFinished() {
        // ANDs every flag, so the result is true only when all addresses have finished; an empty
        // map also gives true.
        Boolean isAllFinished = true;
        for (Map.Entry<String, Boolean> entry : addressMapper.entrySet()) {
            isAllFinished &= entry.getValue();
        }
        return isAllFinished;
    }

    /**
     * Returns the first eight characters of the connected access point's BSSID, for example
     * "d4:cf:f9" from "d4:cf:f9:12:34:56", for comparison with the OUI constants. Returns an empty
     * string when the Wi-Fi service, the connection info or the BSSID is null, because the
     * resulting NullPointerException is caught.
     */
    public static String getOUI(Context context){
        String macAddress = "";
        try {
            WifiManager wifiMan = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInf = wifiMan.getConnectionInfo();
            Log.i("BBAPP", "Wifi Mac Address: " + wifiInf.getBSSID());
            macAddress = wifiInf.getBSSID().substring(0, 8);
        } catch (NullPointerException e) {
            Log.e("Error", e.getMessage());
        }
        return macAddress;
    }

    /**
     * Formats the hardware address of the interface whose name matches interfaceName, ignoring
     * case, or of the first interface listed when interfaceName is null. Each byte becomes two
     * uppercase hex digits joined by colons, so bytes 0xD4, 0xCF give "D4:CF"; %02X prints a
     * negative byte as its unsigned value. Returns an empty string when no interface matches, when
     * the chosen interface has no hardware address, or on any exception.
     */
    public static String getMACAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                // Drops the trailing colon left by the loop; the length check covers a zero-length
                // address array.
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Logs the hardware address of each interface that has one, using the same formatting as
     * getMACAddress; it returns nothing and changes no state.
     */
    public static void testMacAddresses() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) {
                    Log.i("BBAPP", "No mac address");
                    continue;
                }
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                if (buf.length() > 0) {
                    Log.i("BBAPP", "Mac Address: " + intf.getDisplayName() + " -> " + buf.toString());
                }
            }
        } catch (Exception ex) {
            Log.i("BBAPP", "Error while getting mac addresses");
        }
    }
}
