/*
 * Binds activity_subscribe_illustrate: the inflate methods inflate the layout and pass the root to
 * bind. bind finds ib_back and returns a binding that holds it together with the root. If the view
 * is missing, bind throws an exception that names the resource.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

/**
 * Binding for activity_subscribe_illustrate. A LinearLayoutCompat root holds the back button and
 * the terms text.
 */
public final class ActivitySubscribeIllustrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  private ActivitySubscribeIllustrateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack) {
    this.rootView = rootView;
    this.ibBack = ibBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeIllustrateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscribe_illustrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeIllustrateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return, and id still holds the ID that was not
    // found.
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      return new ActivitySubscribeIllustrateBinding((LinearLayoutCompat) rootView, ibBack);
    }
    // Gives the full package:type/name form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
