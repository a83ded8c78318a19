/*
 * Resolves a layout resource id and an inflated root view to the matching generated binding class
 * for the data binding framework. A static table first turns each known R.layout id into a small
 * local key from 1 to 12. getDataBinder switches on that key and checks the root view's tag before
 * constructing the binding. Ids outside the table give null, so the framework can go on to the
 * mapper returned by collectDependencies.
 */
package com.eltenix.pesni.detskaya_discoteka;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityStartBindingImpl;
import databinding.DialogFragmentAboutBindingImpl;
import databinding.DialogFragmentAppBindingImpl;
import databinding.DialogFragmentPrivacyBindingImpl;
import databinding.DialogFragmentShareBindingImpl;
import databinding.DialogFragmentVoteBindingImpl;
import databinding.FragmentAudioBindingImpl;
import databinding.FragmentAudiosBindingImpl;
import databinding.FragmentAudiosReorderBindingImpl;
import databinding.FragmentStartBindingImpl;
import databinding.ItemAppBindingImpl;
import databinding.ItemAudioBindingImpl;

/**
 * Maps the twelve layouts of this module to their binding implementations; all lookup data is
 * static, so instances carry none of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for an absent key, which lets
   * getDataBinder treat 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYSTART = 1;

  private static final int LAYOUT_DIALOGFRAGMENTABOUT = 2;

  private static final int LAYOUT_DIALOGFRAGMENTAPP = 3;

  private static final int LAYOUT_DIALOGFRAGMENTPRIVACY = 4;

  private static final int LAYOUT_DIALOGFRAGMENTSHARE = 5;

  private static final int LAYOUT_DIALOGFRAGMENTVOTE = 6;

  private static final int LAYOUT_FRAGMENTAUDIO = 7;

  private static final int LAYOUT_FRAGMENTAUDIOS = 8;

  private static final int LAYOUT_FRAGMENTAUDIOSREORDER = 9;

  private static final int LAYOUT_FRAGMENTSTART = 10;

  private static final int LAYOUT_ITEMAPP = 11;

  private static final int LAYOUT_ITEMAUDIO = 12;

  /**
   * Sized for the twelve entries put in the static block below; it is filled once at class load
   * and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each put pairs a resource id with its local key; a layout added here also needs a constant
    // above and a case in the switch, or getDataBinder falls through to null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_about, LAYOUT_DIALOGFRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_app, LAYOUT_DIALOGFRAGMENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_privacy, LAYOUT_DIALOGFRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_share, LAYOUT_DIALOGFRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_vote, LAYOUT_DIALOGFRAGMENTVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audios, LAYOUT_FRAGMENTAUDIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audios_reorder, LAYOUT_FRAGMENTAUDIOSREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio, LAYOUT_ITEMAUDIO);
  }

  /**
   * Returns a new one-element list holding the base-adapters mapper from the data binding library,
   * so lookups this class does not answer can be passed on to it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id absent from the table this yields 0, which skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a root without one is rejected before any
      // binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string for its layout. For example,
      // fragment_audio maps to key 7 and needs "layout/fragment_audio_0"; any other tag, such as
      // one naming a different layout, raises IllegalArgumentException instead of returning a
      // mismatched binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTABOUT: {
          if ("layout/dialog_fragment_about_0".equals(tag)) {
            return new DialogFragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTAPP: {
          if ("layout/dialog_fragment_app_0".equals(tag)) {
            return new DialogFragmentAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPRIVACY: {
          if ("layout/dialog_fragment_privacy_0".equals(tag)) {
            return new DialogFragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSHARE: {
          if ("layout/dialog_fragment_share_0".equals(tag)) {
            return new DialogFragmentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTVOTE: {
          if ("layout/dialog_fragment_vote_0".equals(tag)) {
            return new DialogFragmentVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIO: {
          if ("layout/fragment_audio_0".equals(tag)) {
            return new FragmentAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOS: {
          if ("layout/fragment_audios_0".equals(tag)) {
            return new FragmentAudiosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audios is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOSREORDER: {
          if ("layout/fragment_audios_reorder_0".equals(tag)) {
            return new FragmentAudiosReorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audios_reorder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTART: {
          if ("layout/fragment_start_0".equals(tag)) {
            return new FragmentStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIO: {
          if ("layout/item_audio_0".equals(tag)) {
            return new ItemAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, since every key from 1 to 12 has its own case
    // that either returns or throws.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array; otherwise, for a known layout,
   * it only checks that the first view is tagged, and then returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; a missing tag throws RuntimeException for known
      // layouts, while unknown layouts never reach this check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
