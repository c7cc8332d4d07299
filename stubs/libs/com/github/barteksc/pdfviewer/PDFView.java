// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer, served as
// com.github.mhiew:android-pdf-viewer), written for this project: the served view renders through pdfium's
// native library, which has no build for the host JVM. The app only loads a document from bytes, with a
// load and an error listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a PDF and shows each of its pages as a blank white page, one under the other; the page
 * contents are not drawn. Pages are counted from the page objects (/Type /Page) written out in the
 * file, so a PDF that keeps them in compressed object streams counts none and is reported as an error.
 */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    /** The number of pages of a PDF, 0 when the bytes are not one. */
    private static int pages(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) return 0;
        int n = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) n++;
        return n;
    }

    private void show(int pages) {
        removeAllViews();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages; i++) {
            View page = new View(getContext());
            page.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            params.setMargins(gap, gap, gap, 0);
            column.addView(page, params);
        }
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The document to load and the listeners to tell. */
    public class Configurator {
        private final byte[] bytes;
        private OnErrorListener onError;
        private OnLoadCompleteListener onLoad;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public void load() {
            int count = pages(bytes);
            if (count == 0) {
                if (onError != null) onError.onError(new IOException("not a PDF document"));
                return;
            }
            show(count);
            if (onLoad != null) onLoad.loadComplete(count);
        }
    }
}
