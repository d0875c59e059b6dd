/*
 * Flag object that records whether a pooled instance has been released; throwIfReleased throws
 * when it has, so code can catch use after release.
 */
package app.pool;

public abstract class StateVerifier {
  public static StateVerifier create() {
    return new DefaultStateVerifier();
  }

  public abstract void setReleased(boolean isReleased);

  public abstract void throwIfReleased();

  public StateVerifier() { }

  public static class DefaultStateVerifier extends StateVerifier {
    /**
     * Volatile so that a release on one thread is seen by a check on another.
     */
    public volatile boolean isReleased;

    @Override
    public void throwIfReleased() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setReleased(boolean isReleased) {
      this.isReleased = isReleased;
    }
  }
}
