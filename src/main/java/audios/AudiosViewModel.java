package audios;

import android.app.Application;
import android.content.res.TypedArray;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.eltenix.pesni.detskaya_discoteka.R;

import java.util.ArrayList;
import java.util.List;

public class AudiosViewModel extends AndroidViewModel {

  // Shared with the player, which reads the list when a song is asked for.
  private static final MutableLiveData<List<Uri>> audios = new MutableLiveData<>();

  public AudiosViewModel(@NonNull Application application) {
    super(application);
  }

  public static MutableLiveData<List<Uri>> getAudios() {
    return audios;
  }

  /** Reads the bundled songs that R.array.audios names as android.resource:// Uris. */
  public void load() {
    TypedArray songs = getApplication().getResources().obtainTypedArray(R.array.audios);
    List<Uri> uris = new ArrayList<>();
    for (int i = 0; i < songs.length(); i++) {
      uris.add(Uri.parse("android.resource://" + getApplication().getPackageName() + "/" + songs.getResourceId(i, 0)));
    }
    songs.recycle();
    audios.setValue(uris);
  }
}
