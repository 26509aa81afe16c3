package app.ble.scan;

import android.bluetooth.le.ScanCallback;

import java.util.List;

/**
 * Scan timeout restarter.
 *
 * <p>Restarts scanning after timeout.
 */
public final class ScanTimeoutRestarter implements Runnable {
  public final BleManager manager;

  public ScanTimeoutRestarter(final BleManager manager) {
    this.manager = manager;
  }

  @Override public final void run() {
    Logger.log("b", 3, "scanning timeout, restarting scan");

    // The callback and filters are read before stopScan, so the delayed restart reuses them even
    // if stopping the scan clears these fields.
    final ScanCallback callback = manager.scanCallback;
    final List scanFilters = manager.scanFilters;
    manager.stopScan();

    // Start the scan again after one second, with the callback and filters of the stopped scan.
    manager.handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // A null callback means there was no scan to resume, so nothing is restarted.
        if (callback != null) {
          manager.startScan(scanFilters, manager.scanSettings, callback);
        }
      }
    }, 1000);
  }
}
