package player;

/**
 * 1100: no error (a song has prepared, or the player stopped). 1101: a song can't be played.
 * 1103: play, next or previous was asked with no song loaded.
 */
public class PlayerError {

  private final int code;

  public PlayerError(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
