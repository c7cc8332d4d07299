// Stand-in for ESCPOS-ThermalPrinter-Android's EscPosPrinter (com.dantsu.escposprinter, not served), written for
// this project from SignActivityViewModel.kt's calls. No printer device is rebuilt.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;

/**
 * A printer on a connection with its resolution, paper width and characters per line. Without a
 * connection (no paired printer) printing does nothing, and there is never a connection here.
 */
public class EscPosPrinter {
    private final BluetoothConnection connection;

    public EscPosPrinter(BluetoothConnection printerConnection, int printerDpi, float printerWidthMM,
            int printerNbrCharactersPerLine, EscPosCharsetEncoding charsetEncoding) throws EscPosConnectionException {
        this.connection = printerConnection;
    }

    /** Prints text in the library's "[L]/[C]/[R]" + tag markup; a no-op without a connection. */
    public EscPosPrinter printFormattedText(String text)
            throws EscPosConnectionException, EscPosParserException, EscPosEncodingException, EscPosBarcodeException {
        if (connection == null) {
            return this;
        }
        throw new EscPosConnectionException("No printer device in this stand-in");
    }
}
