// Stand-in for the store's in-app update service, which is absent here.
package h5;

public class a_2 {

  private final int updateAvailability;

  a_2(int updateAvailability) {
    this.updateAvailability = updateAvailability;
  }

  /** 1: no update; 2: an update is available. */
  public int a() {
    return updateAvailability;
  }
}
