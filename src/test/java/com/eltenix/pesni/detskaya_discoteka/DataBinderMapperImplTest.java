/*
 * Checks that the app's data binding mapper turns each of twelve layouts into its own binding
 * class, with the layout name derived from the class name. It then checks that the mapper rejects
 * a root whose tag names another layout, and returns null for a layout it does not know.
 */
package com.eltenix.pesni.detskaya_discoteka;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void eachLayoutBindsToItsClassAndNoOther() {
    for (Class<?> binding : new Class<?>[] {ActivityStartBindingImpl.class, DialogFragmentAboutBindingImpl.class,
      DialogFragmentAppBindingImpl.class, DialogFragmentPrivacyBindingImpl.class, DialogFragmentShareBindingImpl.class,
      DialogFragmentVoteBindingImpl.class, FragmentAudioBindingImpl.class, FragmentAudiosBindingImpl.class,
      FragmentAudiosReorderBindingImpl.class, FragmentStartBindingImpl.class, ItemAppBindingImpl.class,
      ItemAudioBindingImpl.class}) {
      // For example, ItemAudioBindingImpl becomes ItemAudio, then Item_Audio, then item_audio.
      String layout = binding.getSimpleName().replace("BindingImpl", "").replaceAll("(.)([A-Z])", "$1_$2").toLowerCase();
      // getIdentifier returns 0 for a name with no matching layout.
      int layoutId = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
      assertEquals(binding, DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false).getClass());
    }
    View root = LayoutInflater.from(context).inflate(R.layout.item_app, null);
    // An item_app root carrying item_audio's tag, so the mapper sees a mismatch between the tag
    // and the layout id.
    root.setTag("layout/item_audio_0");
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.item_app));
    // A platform layout that the app's mapper does not cover gives null rather than an exception.
    assertNull(mapper.getDataBinder(null, root, android.R.layout.simple_list_item_1));
  }
}
