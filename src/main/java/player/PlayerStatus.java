package player;

/** What the player tells the screen when it stops; a message means an error. */
public class PlayerStatus {

  private final String message;

  public PlayerStatus(String message) {
    this.message = message;
  }

  public boolean hasError() {
    return message != null;
  }

  public String getMessage() {
    return message;
  }
}
