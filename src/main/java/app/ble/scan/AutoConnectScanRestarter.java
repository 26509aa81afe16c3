/*
 * Runnable that ends a timed-out auto-connect scan by stopping it through the manager's scanner
 * and auto-connect callback, then posts BleManager.restartAutoConnectScan on the manager's
 * auto-connect handler one second later.
 */
package app.ble.scan;

import android.annotation.SuppressLint;
import android.bluetooth.le.BluetoothLeScanner;

/**
 * Auto-connect scan timeout restarter.
 *
 * <p>Restarts auto-connect scanning after timeout.
 */
public final class AutoConnectScanRestarter implements Runnable {
  public final BleManager manager;

  public AutoConnectScanRestarter(final BleManager manager) {
    this.manager = manager;
  }

  @SuppressLint("MissingPermission") @Override public final void run() {
    Logger.log("b", 3, "autoconnect scan timeout, restarting scan");

    final BluetoothLeScanner scanner = manager.scanner;
    if (scanner != null) {
      scanner.stopScan(manager.autoConnectScanCallback);
      // Nulling the scanner makes a second timeout before the restart skip stopScan.
      manager.scanner = null;
    }

    // Start the auto-connect scan again after one second.
    manager.autoConnectHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        BleManager.restartAutoConnectScan(manager);
      }
    }, 1000);
  }
}
