/*
 * Binds a LinearLayoutCompat row with an edit field etPhone and a text view tvCountryCode. Both
 * inflate overloads pass the new tree to bind, which looks up et_phone and then tv_country_code,
 * and throws with the resource name of the first one absent.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class LayoutPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  private LayoutPhoneInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatTextView tvCountryCode) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only. The addView below adds the root when requested, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.layout_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view; when both
    // views are absent, only et_phone is reported.
    missingId: {
      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      // A view found under this id but of another class causes ClassCastException from the
      // inferred cast, not the missing-view message.
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      return new LayoutPhoneInputBinding((LinearLayoutCompat) rootView, etPhone, tvCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
