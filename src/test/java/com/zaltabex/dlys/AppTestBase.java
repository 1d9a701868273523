package com.zaltabex.dlys;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltabex.camera.CameraBase;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.mstar.CameraConfig;
import com.zaltabex.adlys.R;
import com.zaltabex.data.db.AuthenticationDao;
import com.zaltabex.data.db.DbHelper;
import com.zaltabex.data.db.WifiDao;
import com.zaltabex.data.httputils.ServerConfig;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.stub.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.BooleanSupplier;

import camera.CameraCommands;

/**
 * The app as the user starts it: the phone on a camera's Wi-Fi (DHCP server 127.0.0.2, so the app searches; the
 * gateway 127.0.0.1), every camera host and the server setting at 127.0.0.1 where nothing answers until a test
 * starts a stand-in there, the permissions granted, and GuideActivity started from the launcher.
 */
public abstract class AppTestBase {
    /**
     * Port 1 on loopback, where nothing listens until a test starts a server of its own.
     */
    protected static final String NOBODY = "127.0.0.1:1";
    protected static final String SSID = "CARDV-01";
    protected static final String BSSID = "0a:1b:2c:3d:4e:5f";
    protected Application app;
    protected CloudServer server;
    /**
     * Keeps each started activity's controller so leaveAndComeBack can drive its lifecycle.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Before
    public void joinCameraWifi() {
        app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf(info).setBSSID(BSSID);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.serverAddress = 0x0200007F;
        dhcp.gateway = 0x0100007F;
        shadowOf(wifi).setDhcpInfo(dhcp);
        // Every host points at NOBODY before anything reads it, so tests repoint only what they
        // use.
        System.setProperty(ServerConfig.PROPERTY, "http://" + NOBODY);
        System.setProperty(CameraCommands.HOST_PROPERTY, NOBODY);
        System.setProperty(CameraBase.HOST_PROPERTY, NOBODY);
        mstarAt(NOBODY);
        // Runs after the properties are set, because load() reads the host then.
        CameraCommands.load();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // Static camera state outlives a test in the same JVM, so it is reset to disconnected.
        CameraFactory.getInstance().connected = false;
        CameraFactory.cameraType = 0;
    }

    @After
    public void leave() {
        // Licences and saved Wi-Fi are removed so the next test starts with none.
        DbHelper.getInstance(app).getWritableDatabase().delete(AuthenticationDao.TABLE_NAME, null, null);
        new WifiDao().deleteBySsid(SSID);
        if (server != null) {
            server.stop();
        }
        System.clearProperty(ServerConfig.PROPERTY);
        System.clearProperty(CameraCommands.HOST_PROPERTY);
        System.clearProperty(CameraBase.HOST_PROPERTY);
        // Clearing the properties and reloading returns both configs to their defaults for the
        // next test.
        System.clearProperty(CameraConfig.HOST_PROPERTY);
        CameraConfig.load();
        CameraCommands.load();
    }

    /** Starts the stand-in cloud server and points the server setting at it. */
    protected void startServer() throws Exception {
        server = CloudServer.start();
        System.setProperty(ServerConfig.PROPERTY, server.baseUrl());
    }

    protected static void mstarAt(String host) {
        // Must precede load(), which reads the host.
        System.setProperty(CameraConfig.HOST_PROPERTY, host);
        CameraConfig.load();
    }

    /** Starts the activity the launcher starts, as Android does: the package's MAIN/LAUNCHER intent. */
    protected Activity launch() throws Exception {
        // Uses the manifest's launcher entry, so changing which activity launches changes what
        // these tests start.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Starts the activity the given one asked for (the intent it passed to startActivity). */
    protected Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        // Builds the class named in the intent and hands it the intent, so its extras reach the
        // activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The user leaves the screen for another app's (the Wi-Fi settings, a web page) and comes back. */
    protected void leaveAndComeBack(Activity activity) {
        // This is the order Android calls when the user returns, so the onRestart and onResume
        // hooks both run.
        controllers.get(activity).pause().stop().restart().start().resume();
    }

    /** A later start: the agreement accepted before, the launcher goes on to the tabs after its 1.5 s. */
    protected MainTabActivity openTabs() throws Exception {
        // Marks the agreement as accepted so no dialog blocks the guide.
        SharedPrefsUtils.putBoolean(app, "has_agree_protocol", true);
        Activity guide = launch();
        // Advances the clock past the guide's 1.5 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return (MainTabActivity) follow(guide);
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // Checks before idling, so a condition that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            // Work done on other threads posts back to the main looper, which only runs here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts the user sees: of the newest dialog when one is showing, else of the activity's visible views. */
    protected static List<String> screen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog covers the activity, so its texts are what the user sees.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        // a frame is drawn first: scrolling views (the tab pager) move on as on the phone
        if (root.getWidth() > 0) {
            // Only once laid out, since a bitmap of width or height 0 cannot be created.
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts, root.getWidth() > 0);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean laidOut) {
        // Before layout every visible rect is empty, so that check applies only once the root has
        // a size.
        if (!view.isShown() || laidOut && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, laidOut);
            }
        }
    }

    /** The text of the newest toast: the app's toast layout (ToastUtils) or a plain one. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        // Toasts not built from the app's layout fall back to their plain text.
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
