// Stand-in for android-pdf-viewer's OnLoadCompleteListener (com.github.barteksc.pdfviewer.listener), part of
// the PDFView stand-in written for this project.
package com.github.barteksc.pdfviewer.listener;

/** Told when a document has loaded, with its number of pages. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
