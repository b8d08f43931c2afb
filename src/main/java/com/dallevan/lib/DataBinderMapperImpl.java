/*
 * Resolves data-binding requests for this module's single bound layout. A layout id and a root
 * view give an ActivityBaseBinding once the root's tag is checked, and getLayoutId maps that tag
 * back to the id. Every other layout or tag gets null or 0.
 */
package com.dallevan.lib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.ActivityBaseBinding;

/**
 * Maps the library module's one bound layout, activity_base, to its binding, by resource id or by
 * the root view's "layout/activity_base_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_ACTIVITY_BASE = "layout/activity_base_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id yields null rather than an error.
    if (layoutId != R.layout.activity_base) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (TAG_ACTIVITY_BASE.equals(tag)) {
      return new ActivityBaseBinding(component, view);
    }
    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This reverses getDataBinder: only this exact tag maps to activity_base, and anything else,
    // null included, gives 0.
    return TAG_ACTIVITY_BASE.equals(tag) ? R.layout.activity_base : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
