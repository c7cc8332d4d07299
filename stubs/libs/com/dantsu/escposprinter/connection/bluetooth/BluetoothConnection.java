// Stand-in for ESCPOS-ThermalPrinter-Android's Bluetooth printer connection (com.dantsu.escposprinter, not
// served), written for this project. No printer device is rebuilt: no instance of it is ever made.
package com.dantsu.escposprinter.connection.bluetooth;

/** A connection to a paired Bluetooth printer; the stand-in has none (see BluetoothPrintersConnections). */
public class BluetoothConnection {
    private BluetoothConnection() {
    }
}
