/*
 * Keeps the video list screen's back icon and RecyclerView as public final fields. They are
 * assigned once in the constructor, after ViewDataBinding receives the component, the root and the
 * count of observed fields.
 */
package com.calribex.guya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the video grid screen: back icon and the list.
 */
public abstract class ActivityVideoListBinding extends ViewDataBinding {

  public final ImageView ivBackVideo;

  public final RecyclerView rlVideoList;

  public ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackVideo,
      RecyclerView rlVideoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackVideo = ivBackVideo;
    this.rlVideoList = rlVideoList;
  }
}
