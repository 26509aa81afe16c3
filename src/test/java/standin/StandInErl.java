// Stand-in for the ERL, the Wi-Fi module on the meter that the app provisions over Bluetooth LE (a
// device): it advertises as "ERL WIFI" and answers the GATT protocol the app speaks (status, power
// level, Wi-Fi scan list, MQTT configuration, AES-GCM credentials, Wi-Fi error), over Robolectric's
// Bluetooth shadows.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class StandInErl {
    /**
     * Each characteristic shares this UUID's tail, and uuid(n) puts n in the first four hex digits
     * in place of 0000.
     */
    private static final UUID SERVICE = UUID.fromString("0000de4f-4202-55bc-ea11-7d72030013ac");
    /**
     * 0x180a is the standard Device Information Service. Its 0x2a25 and 0x2a26 characteristics are
     * the serial number and firmware revision strings.
     */
    private static final UUID INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    /**
     * These are status values written to and read from characteristic 2. Any value not handled in
     * command is echoed back as is.
     */
    private static final int IDLE = 0, SCAN = 1, MQTT_CONFIG = 4, CONNECT = 5, CONNECT_ERROR = 7, CONNECTED = 8;
    /**
     * These Wi-Fi error codes are held as one unsigned byte in characteristic 9.
     */
    private static final int AUTH_FAIL = 0xca, CONNECTION_FAIL = 0xcd;

    /** What the module reports: its serial, firmware, the power it has stored (0..1). */
    public String serial = "ERL-0001";
    public String firmware = "x-31";
    /**
     * The level is written to characteristic 13 only by setStatus. A change made after
     * construction shows once a link is accepted or a command is handled.
     */
    public double powerLevel = 0.9;
    /** The key the credentials are sealed with (hex, as the server hands it to the app). */
    public String localKey = "00112233445566778899aabbccddeeff";
    /** The access points it sees broadcast (SSID → signal), and those it can join with their passwords. */
    public final Map<String, Integer> networks = new LinkedHashMap<>();
    /**
     * Only SSIDs listed here can be joined. An SSID that is broadcast but missing here fails with
     * CONNECTION_FAIL.
     */
    public final Map<String, String> passwords = new LinkedHashMap<>();
    /** Off: the module is out of reach and never advertises. */
    public boolean advertising = true;
    /** Whether a link offers the device information service (serial, firmware). */
    public boolean informing = true;
    /** What the app wrote: the MQTT configuration and the network joined. */
    public String mqttConfig;
    /**
     * This is set only by a CONNECT whose SSID and password both match.
     */
    public String joinedSsid;

    private final BluetoothDevice device;
    private final BluetoothAdapter adapter;
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattService info = new BluetoothGattService(INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    /**
     * Chunks written to characteristics 6 and 8 collect here until the next write to
     * characteristic 2, which consumes and resets them. A payload must therefore be fully written
     * before its command.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    /**
     * This is a snapshot of the networks at the last SCAN, so index reads are resolved against it.
     * An index from before any scan, or one past its size, throws IndexOutOfBoundsException.
     */
    private final ArrayList<String> scanned = new ArrayList<>();

    public StandInErl(Context context) {
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        device = adapter.getRemoteDevice("C0:FF:EE:00:00:01");
        shadowOf(device).setName("ERL WIFI");
        // Robolectric calls accept with the new BluetoothGatt each time the app connects to this
        // device.
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        // This creates characteristics uuid(1) to uuid(13), all readable and writable.
        for (int i = 1; i <= 13; i++) {
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid(i), BluetoothGattCharacteristic.PROPERTY_READ
                    | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_READ));
        }
        info.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        info.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        // Seeding every value means the first reads already see IDLE, no error, the power level,
        // the serial and the firmware.
        setStatus(IDLE, 0);
    }

    /** The app's characteristics of the service, numbered as their UUIDs: 00NNde4f-…. */
    private static UUID uuid(int n) {
        // For example, n = 11 gives "000bde4f-4202-55bc-ea11-7d72030013ac".
        return UUID.fromString(String.format("%04xde4f-4202-55bc-ea11-7d72030013ac", n));
    }

    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattCharacteristic c = service.getCharacteristic(uuid);
        return c != null ? c : info.getCharacteristic(uuid);
    }

    /** One advertisement: seen by the scans running now whose filters match it. */
    public void advertise() {
        // No result is added while advertising is off, Bluetooth is disabled, or there is no LE
        // scanner.
        if (!advertising || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) return;
        byte[] name = "ERL WIFI".getBytes(StandardCharsets.US_ASCII);
        // This builds one advertising structure: a length byte covering the type and the name,
        // type 0x09 (complete local name), then the name. "ERL WIFI" is 8 bytes, so the record is
        // 09 09 followed by the name.
        byte[] record = ByteBuffer.allocate(name.length + 2).put((byte) (name.length + 1)).put((byte) 0x09).put(name).array();
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0));
    }

    /** A link the app opens: the module offers its services, takes the link and watches the writes. */
    private void accept(BluetoothGatt gatt) {
        // The app's callback is kept before it is replaced, so every event is still forwarded to
        // it.
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        // Rewriting the current status and error refreshes the power, serial and firmware from
        // fields changed since the last write.
        setStatus(status(), wifiError());
        shadowOf(gatt).addDiscoverableService(service);
        if (informing) shadowOf(gatt).addDiscoverableService(info);
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
                app.onCharacteristicRead(g, c, value, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The write is handled before the app hears of it, so a read issued from the app's
                // onCharacteristicWrite already sees the module's reaction.
                written(c);
                app.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                app.onMtuChanged(g, mtu, status);
            }
        });
        // Posting the connect lets accept finish installing services and the callback before the
        // link comes up.
        new Handler(Looper.getMainLooper()).post(gatt::connect);
    }

    @SuppressWarnings("deprecation")
    private void written(BluetoothGattCharacteristic c) {
        byte[] value = c.getValue();
        ByteBuffer le = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        if (c.getUuid().equals(uuid(6)) || c.getUuid().equals(uuid(8))) { // Wi-Fi credentials, MQTT configuration: chunks
            written.write(value, 0, value.length);
        } else if (c.getUuid().equals(uuid(11))) { // which scanned network the next info read returns
            // The index is a 16-bit little-endian value; bytes 01 00 select the second SSID
            // scanned.
            int i = le.getShort();
            characteristic(uuid(12)).setValue(new JSONObject(Map.of("ssid", scanned.get(i), "rssi", networks.get(scanned.get(i))))
                    .toString().getBytes(StandardCharsets.UTF_8));
        } else if (c.getUuid().equals(uuid(2))) {
            // A 4-byte little-endian status written to characteristic 2 is the command, and it
            // acts on the collected chunks.
            command(le.getInt());
        }
    }

    private void command(int status) {
        // The buffer is read and reset before the switch, so every command, SCAN included,
        // discards pending chunks.
        String data = written.toString(StandardCharsets.UTF_8);
        written.reset();
        switch (status) {
            case SCAN:
                scanned.clear();
                scanned.addAll(networks.keySet());
                // The count is a 2-byte little-endian value; three networks give 03 00.
                characteristic(uuid(10)).setValue(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) scanned.size()).array());
                setStatus(IDLE, 0);
                break;
            case MQTT_CONFIG:
                mqttConfig = data;
                setStatus(IDLE, 0);
                break;
            case CONNECT:
                JSONObject credentials = open(data);
                String ssid = credentials.optString("ssid");
                // An unknown SSID gives CONNECTION_FAIL (0xcd) and a wrong password gives
                // AUTH_FAIL (0xca). A packet that cannot be opened yields an object without an
                // ssid, and optString turns that into an empty string.
                if (!passwords.containsKey(ssid)) setStatus(CONNECT_ERROR, CONNECTION_FAIL);
                else if (!credentials.optString("password").equals(passwords.get(ssid))) setStatus(CONNECT_ERROR, AUTH_FAIL);
                else {
                    joinedSsid = ssid;
                    setStatus(CONNECTED, 0);
                }
                break;
            default:
                setStatus(status, 0);
        }
    }

    /** The credentials packet {iv, tag, value} opened with the local key. */
    private JSONObject open(String packet) {
        try {
            JSONObject p = new JSONObject(packet);
            byte[] key = new byte[localKey.length() / 2];
            for (int i = 0; i < key.length; i++) key[i] = (byte) Integer.parseInt(localKey.substring(2 * i, 2 * i + 2), 16);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The GCM tag is 128 bits, and the IV comes from the packet's base64 "iv" field.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, Base64.decode(p.getString("iv"), Base64.NO_WRAP)));
            cipher.update(Base64.decode(p.getString("value"), Base64.NO_WRAP));
            // The ciphertext goes in through update and the tag through doFinal, giving the
            // ciphertext-then-tag order GCM decryption reads. A tag that fails to verify, or any
            // parse error, ends in the catch with an empty object.
            return new JSONObject(new String(cipher.doFinal(Base64.decode(p.getString("tag"), Base64.NO_WRAP)), StandardCharsets.UTF_8));
        } catch (Exception sealedUnderAnotherKey) {
            return new JSONObject();
        }
    }

    private int status() {
        return ByteBuffer.wrap(characteristic(uuid(2)).getValue()).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private int wifiError() {
        // Masking reads the byte as unsigned, so 0xcd gives 205 rather than -51.
        return characteristic(uuid(9)).getValue()[0] & 0xff;
    }

    private void setStatus(int status, int wifiError) {
        // Every call rewrites all five values together, so status, error, power, serial and
        // firmware always reflect the fields at the same moment.
        characteristic(uuid(2)).setValue(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(status).array());
        characteristic(uuid(9)).setValue(new byte[] {(byte) wifiError});
        characteristic(uuid(13)).setValue(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(powerLevel).array());
        characteristic(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb")).setValue(serial.getBytes(StandardCharsets.UTF_8));
        characteristic(UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb")).setValue(firmware.getBytes(StandardCharsets.UTF_8));
    }
}
