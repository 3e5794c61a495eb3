/*
 * Wraps the connect_layout tree with typed access to its ConstraintLayout root and four required
 * descendants: a nested ConstraintLayout, an image button and two text views. The inflate
 * overloads build the tree and pass it to bind. bind checks the ids in the order cl_tool, ib_back,
 * tv_center_1, tv_email, then either calls the private constructor or throws for the first id not
 * found.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class ConnectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatTextView tvCenter1;

  @NonNull
  public final AppCompatTextView tvEmail;

  private ConnectLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTool,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatTextView tvCenter1,
      @NonNull AppCompatTextView tvEmail) {
    this.rootView = rootView;
    this.clTool = clTool;
    this.ibBack = ibBack;
    this.tvCenter1 = tvCenter1;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed more narrowly than the View that
    // ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static ConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connect_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException.
      // Because the view is added before bind runs, a bind that throws leaves the view inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.cl_tool;
      ConstraintLayout clTool = ViewBindings.findChildViewById(rootView, id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_center_1;
      AppCompatTextView tvCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter1 == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new ConnectLayoutBinding((ConstraintLayout) rootView, clTool, ibBack, tvCenter1,
          tvEmail);
    }
    // If, say, only tv_email is missing, the first three lookups pass and id is R.id.tv_email at
    // the break, so its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
