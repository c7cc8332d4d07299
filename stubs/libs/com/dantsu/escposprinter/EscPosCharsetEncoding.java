// Stand-in for ESCPOS-ThermalPrinter-Android's charset setting (com.dantsu.escposprinter, not served), written
// for this project from SignActivityViewModel.kt's call.
package com.dantsu.escposprinter;

/** The Java charset the text is encoded in and the ESC/POS code page number sent to the printer. */
public class EscPosCharsetEncoding {
    private final String charsetName;
    private final int charsetId;

    public EscPosCharsetEncoding(String charsetName, int escPosCharsetId) {
        this.charsetName = charsetName;
        this.charsetId = escPosCharsetId;
    }
}
