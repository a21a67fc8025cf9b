/*
 * Holds the recommend layout's TabLayout, ViewPager and status bar view, which the generated
 * subclass fills once.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRecommendBinding extends ViewDataBinding {
  public final TabLayout reTabs;

  public final ViewPager reViewPager;

  public final View viewReStatusBar;

  /**
   * Passes the root and the field count up to ViewDataBinding before storing the three views.
   */
  public FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout reTabs, ViewPager reViewPager, View viewReStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reTabs = reTabs;
    this.reViewPager = reViewPager;
    this.viewReStatusBar = viewReStatusBar;
  }
}
