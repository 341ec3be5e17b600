/*
 * Gives typed access to the views of the fragment_action_pdf layout and holds its
 * ActionPdfViewModel variable. Callers create an instance with inflate, which builds the view tree
 * from the layout, or with bind, which wraps a tree that is already inflated. Both paths go
 * through ViewDataBinding, which constructs the concrete subclass. The view fields are fixed at
 * construction; the view model is set later through the abstract setViewModel and read back with
 * getViewModel.
 */
package app.talrivik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talrivik.R;
import app.talrivik.viewmodel.app.action.ActionPdfViewModel;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentActionPdfBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Backing field for the layout's view model variable; the subclass writes it in setViewModel,
   * and it stays null until something sets it.
   */
  @Bindable
  protected ActionPdfViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected FragmentActionPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable ActionPdfViewModel viewModel);

  @Nullable
  public ActionPdfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActionPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, which is null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; root may be null, and then the
    // tree gets no layout params from a parent.
    return ViewDataBinding.<FragmentActionPdfBinding>inflateInternal(inflater, R.layout.fragment_action_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentActionPdfBinding>inflateInternal(inflater, R.layout.fragment_action_pdf, null, false, component);
  }

  public static FragmentActionPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding class registered for this layout id, and the cast assumes the
    // view came from fragment_action_pdf.
    return (FragmentActionPdfBinding)bind(component, view, R.layout.fragment_action_pdf);
  }
}
