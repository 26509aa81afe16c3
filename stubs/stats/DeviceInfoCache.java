// Stand-in for the analytics SDK's device-properties cache (not served). Its Listener fills a group
// of properties once; each group keeps its own map and "filled" flag: screen (mReportedFields /
// mReportedOneTime), operating system (info / isLoaded), collection defaults (defaults / defaultsSet).
package stats;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfoCache {
    public static final String K_SCREEN_SIZE = "device_screen_diagonal";
    public static final String OS_NAME = "Android";

    public final HashMap<String, Object> mReportedFields = new HashMap<>();
    public boolean mReportedOneTime;

    public final HashMap<String, String> info = new HashMap<>();
    public boolean isLoaded;

    public final HashMap<String, String> defaults = new HashMap<>();
    public boolean defaultsSet;

    public interface Listener {
        Map<String, ?> collectDeviceInfo(Context context);
    }
}
