// Stand-in for android-pdf-viewer's OnErrorListener (com.github.barteksc.pdfviewer.listener), part of the
// PDFView stand-in written for this project.
package com.github.barteksc.pdfviewer.listener;

/** Told when a document cannot be loaded. */
public interface OnErrorListener {
    void onError(Throwable t);
}
