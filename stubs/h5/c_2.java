// Stand-in for the store's in-app update service, which is absent here.
package h5;

import android.content.Context;

import java.util.function.Consumer;

public class c_2 {

  private static int updateAvailability = 1;

  /** For tests only: the availability that the next checks answer. */
  public static void setUpdateAvailability(int availability) {
    updateAvailability = availability;
  }

  public static c_2 a(Context context) {
    return new c_2();
  }

  /** The request for the update info. */
  public c_2 a() {
    return this;
  }

  /** Hands the answer to the listener. */
  public void d(Consumer<a_2> listener) {
    listener.accept(new a_2(updateAvailability));
  }
}
