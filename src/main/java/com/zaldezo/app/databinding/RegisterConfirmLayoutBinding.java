/*
 * Binds the register_confirm_layout tree, holding its LinearLayoutCompat root and one text view,
 * tv_login. Both inflate routes feed the root to bind. bind looks tv_login up among the root's
 * descendants and returns a binding, or throws a NullPointerException naming the id if it is
 * absent.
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

public final class RegisterConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvLogin;

  private RegisterConfirmLayoutBinding(@NonNull LinearLayoutCompat rootView,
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
  public static RegisterConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back; parent only provides layout params.
    View root = inflater.inflate(R.layout.register_confirm_layout, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterConfirmLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_login;
      // A root that is not a ViewGroup has no descendants to search, so this lookup returns null
      // and bind throws.
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new RegisterConfirmLayoutBinding((LinearLayoutCompat) rootView, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
