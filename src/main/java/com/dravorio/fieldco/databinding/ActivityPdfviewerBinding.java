/*
 * Gives typed access to the root RelativeLayout and the PDFView of the PDF viewer screen. Static
 * factories either inflate activity_pdfviewer or attach to a view already inflated from it. The
 * overloads without a component pass the default component to deprecated ones, which do the
 * inflating or binding through ViewDataBinding.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding for the activity_pdfviewer layout. It exposes the root layout and the PDF view and has
 * no bindable values, so the activity fills the views directly.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPdfviewerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityPdfViewer;

  @NonNull
  public final PDFView pdfViewer;

  /**
   * _localFieldCount is how many observed slots the base class reserves. The viewer subclass
   * passes 0.
   */
  protected ActivityPdfviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityPdfViewer, PDFView pdfViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPdfViewer = activityPdfViewer;
    this.pdfViewer = pdfViewer;
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Creates the views from activity_pdfviewer and returns their binding. root is the parent that
    // is used when attachToRoot is true.
    return ViewDataBinding.<ActivityPdfviewerBinding>inflateInternal(inflater, R.layout.activity_pdfviewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root, for example
    // through setContentView.
    return ViewDataBinding.<ActivityPdfviewerBinding>inflateInternal(inflater, R.layout.activity_pdfviewer, null, false, component);
  }

  public static ActivityPdfviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfviewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pdfviewer; a view from any other layout
    // does not yield this type.
    return (ActivityPdfviewerBinding)bind(component, view, R.layout.activity_pdfviewer);
  }
}
