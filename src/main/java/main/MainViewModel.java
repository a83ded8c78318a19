/*
 * Keeps a click counter and an update-available flag as LiveData for the screen. The counter
 * starts unset, so the first increment gives 1, then 2, 3 and so on. The flag starts false and
 * changes only through setUpdateAvailable.
 */
package main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {

  // Unset until the first click, so that no interstitial rule fires at start.
  private final MutableLiveData<Integer> clickCount = new MutableLiveData<>();

  private final MutableLiveData<Boolean> updateAvailable = new MutableLiveData<>(false);

  public void incrementClickCount() {
    Integer count = clickCount.getValue();
    clickCount.setValue(count == null ? 1 : count + 1);
  }

  public LiveData<Integer> getClickCount() {
    return clickCount;
  }

  public LiveData<Boolean> getUpdateAvailable() {
    return updateAvailable;
  }

  public void setUpdateAvailable(boolean available) {
    updateAvailable.setValue(available);
  }
}
