// Stand-in for ESCPOS-ThermalPrinter-Android's exception class (com.dantsu.escposprinter, not served), written
// for this project: ui/work_order/sign/SignActivityViewModel.kt names it in @Throws.
package com.dantsu.escposprinter.exceptions;

public class EscPosEncodingException extends Exception {
    public EscPosEncodingException(String message) {
        super(message);
    }
}
