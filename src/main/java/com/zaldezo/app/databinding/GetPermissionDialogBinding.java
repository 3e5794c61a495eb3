/*
 * Binds the get_permission_dialog tree to typed fields for its ConstraintLayout root and three
 * required TextViews: cancel_permission, confirm_permission and content_permission. Both inflate
 * overloads end in bind, which resolves the three ids in that order and returns a binding only
 * when all are found. The first missing id is named in a thrown NullPointerException.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class GetPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelPermission;

  @NonNull
  public final TextView confirmPermission;

  @NonNull
  public final TextView contentPermission;

  private GetPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelPermission, @NonNull TextView confirmPermission,
      @NonNull TextView contentPermission) {
    this.rootView = rootView;
    this.cancelPermission = cancelPermission;
    this.confirmPermission = confirmPermission;
    this.contentPermission = contentPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the layout root, not parent, is returned; parent still
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.get_permission_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetPermissionDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.cancel_permission;
      // The lookup result is assigned straight to TextView, so a view of an unrelated class under
      // this id throws ClassCastException.
      TextView cancelPermission = ViewBindings.findChildViewById(rootView, id);
      if (cancelPermission == null) {
        break missingId;
      }

      id = R.id.confirm_permission;
      TextView confirmPermission = ViewBindings.findChildViewById(rootView, id);
      if (confirmPermission == null) {
        break missingId;
      }

      id = R.id.content_permission;
      TextView contentPermission = ViewBindings.findChildViewById(rootView, id);
      if (contentPermission == null) {
        break missingId;
      }

      return new GetPermissionDialogBinding((ConstraintLayout) rootView, cancelPermission,
          confirmPermission, contentPermission);
    }
    // When only content_permission is missing, the break leaves id at R.id.content_permission, and
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
