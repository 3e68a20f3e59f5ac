/*
 * Connects a CAResidenceInfoAddressFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It wires the checkbox and next
 * button to the fragment's click methods through debounced listeners, and keeps its own references
 * to those two views so unbind can detach the listeners. unbind nulls every field the constructor
 * set and may succeed only once per binding.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.CAAutoCompleteInputLayout;
import com.garvolia.ui.views.customviews.CATextInputLayout;

public class CAResidenceInfoAddressFragment_ViewBinding
  implements Unbinder
{
  private CAResidenceInfoAddressFragment target;
  private View checkboxView;
  private View nextButtonView;
  
  public CAResidenceInfoAddressFragment_ViewBinding(final CAResidenceInfoAddressFragment target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pageTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.addressLine1 = Utils.findRequiredViewAsType(source, R.id.address_line_1, "field 'addressLine1'", CAAutoCompleteInputLayout.class);
    target.addressLine2 = Utils.findRequiredViewAsType(source, R.id.address_line_2, "field 'addressLine2'", CATextInputLayout.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", CATextInputLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", CATextInputLayout.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", CATextInputLayout.class);
    target.nextButtonTV = Utils.findRequiredViewAsType(source, R.id.next_button_text, "field 'nextButtonTV'", TextView.class);
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
    target.checkboxLayout = Utils.findRequiredViewAsType(source, R.id.same_address_layout, "field 'checkboxLayout'", RelativeLayout.class);
    // The checkbox is looked up once and then serves as both a field and a click target, which is
    // why the message names both.
    View checkbox = Utils.findRequiredView(source, R.id.checkBox, "field 'checkbox' and method 'checkBoxClicked'");
    target.checkbox = Utils.castView(checkbox, R.id.checkBox, "field 'checkbox'", CheckBox.class);
    this.checkboxView = checkbox;
    // The debouncing listener ignores further clicks until its re-enable has been posted on the
    // main thread, so a rapid double tap reaches checkBoxClicked only once.
    checkbox.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.checkBoxClicked();
      }
    });
    // The next button is only a click target and is not stored in the fragment, so this binding
    // holds the one reference needed to clear its listener.
    this.nextButtonView = Utils.findRequiredView(source, R.id.next_button, "method 'onNextPressed'");
    this.nextButtonView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onNextPressed();
      }
    });
    source.getContext();
    target.residenceInformation = "Residence Information";
  }
  
  @Override
  public void unbind()
  {
    // Reading target into a local and nulling it before clearing means a second unbind finds null
    // and throws IllegalStateException.
    CAResidenceInfoAddressFragment fragment = this.target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    fragment.pageTitle = null;
    fragment.scrollView = null;
    fragment.addressLine1 = null;
    fragment.addressLine2 = null;
    fragment.city = null;
    fragment.state = null;
    fragment.zip = null;
    fragment.nextButtonTV = null;
    fragment.applicantTypeLabel = null;
    fragment.checkboxLayout = null;
    fragment.checkbox = null;
    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners that capture the fragment.
    this.checkboxView.setOnClickListener(null);
    this.checkboxView = null;
    this.nextButtonView.setOnClickListener(null);
    this.nextButtonView = null;
  }
}
