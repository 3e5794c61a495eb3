/*
 * Binds the reset_phone_confirm_layout tree: a LinearLayoutCompat root and one text view,
 * tv_login. Each inflate overload inflates the layout and hands the root to bind, which finds
 * tv_login among its descendants or throws a NullPointerException naming that id.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class ResetPhoneConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvLogin;

  private ResetPhoneConfirmLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvLogin) {
    this.rootView = rootView;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPhoneConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; any attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPhoneConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.reset_phone_confirm_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPhoneConfirmLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_login;
      // A view with id tv_login that is not an AppCompatTextView makes this assignment throw
      // ClassCastException.
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new ResetPhoneConfirmLayoutBinding((LinearLayoutCompat) rootView, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
