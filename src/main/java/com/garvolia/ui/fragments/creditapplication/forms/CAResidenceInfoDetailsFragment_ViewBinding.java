/*
 * Binds a CAResidenceInfoDetailsFragment to its layout. The constructor finds seven required views
 * by id, stores them in the fragment, and routes clicks on the next button to onNextPressed
 * through a debounced listener. unbind nulls those fields and detaches the listener from the next
 * button, whose reference is kept here for that purpose.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.CATextInputLayout;

public class CAResidenceInfoDetailsFragment_ViewBinding
  implements Unbinder
{
  private CAResidenceInfoDetailsFragment target;
  private View nextButtonView;
  
  public CAResidenceInfoDetailsFragment_ViewBinding(final CAResidenceInfoDetailsFragment target, View source)
  {
    this.target = target;
    // Each lookup throws if its id is missing or the view has another class, so the layout must
    // contain all of these views.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.moveInDate = Utils.findRequiredViewAsType(source, R.id.move_in_date, "field 'moveInDate'", CATextInputLayout.class);
    target.moveOutDate = Utils.findRequiredViewAsType(source, R.id.move_out_date, "field 'moveOutDate'", CATextInputLayout.class);
    target.mortgage = Utils.findRequiredViewAsType(source, R.id.mortage, "field 'mortgage'", CATextInputLayout.class);
    target.nextButtonTV = Utils.findRequiredViewAsType(source, R.id.next_button_text, "field 'nextButtonTV'", TextView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pageTitle'", TextView.class);
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
    // This is the only view the binding keeps for itself, because unbind needs it to remove the
    // click listener.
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
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    CAResidenceInfoDetailsFragment fragment = this.target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    fragment.scrollView = null;
    fragment.moveInDate = null;
    fragment.moveOutDate = null;
    fragment.mortgage = null;
    fragment.nextButtonTV = null;
    fragment.pageTitle = null;
    fragment.applicantTypeLabel = null;
    this.nextButtonView.setOnClickListener(null);
    this.nextButtonView = null;
  }
}
