// Stand-in for ESCPOS-ThermalPrinter-Android's paired-printer lookup (com.dantsu.escposprinter, not served),
// written for this project from SignActivityViewModel.kt's call.
package com.dantsu.escposprinter.connection.bluetooth;

/** Finds paired Bluetooth printers. This stand-in reaches no Bluetooth device, so no printer is ever paired. */
public class BluetoothPrintersConnections {
    /** The first paired printer, or null when none is paired; here always null. */
    public static BluetoothConnection selectFirstPaired() {
        return null;
    }
}
