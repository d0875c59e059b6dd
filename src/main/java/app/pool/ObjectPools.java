/*
 * Builds object pools on top of androidx Pools that create a fresh object from a Factory when
 * empty and run a Resetter on every release. FactoryPool wraps an inner pool: acquire takes from
 * it or creates a new object, and release resets the object and hands it back. Objects that
 * implement Poolable also get their StateVerifier flag cleared on acquire and set on release, so
 * later use after release can be detected.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPools {
  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  /**
   * Poolable objects get no resetting here; the SynchronizedPool serializes acquire and release
   * across threads.
   */
  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(int maxSize, Factory<T> factory) {
    return wrapPool(new androidx.core.util.Pools.SynchronizedPool<T>(maxSize), factory);
  }

  @SuppressWarnings("unchecked")
  public static <T> androidx.core.util.Pools.Pool<List<T>> createDefaultListPool() {
    // Default capacity of 20 lists.
    return createListPool(20);
  }

  public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool(int maxSize) {
    final androidx.core.util.Pools.Pool<List<T>> pool = new androidx.core.util.Pools.SynchronizedPool<List<T>>(maxSize);
    final Factory<List<T>> factory =
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        };
    // New lists start empty and reused ones are cleared on release, so an acquired list always
    // starts empty.
    final Resetter<List<T>> resetter =
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            object.clear();
          }
        };
    return wrapPool(pool, factory, resetter);
  }

  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> wrapPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory) {
    return wrapPool(pool, factory, ObjectPools.<T>noOpResetter());
  }

  public static <T> androidx.core.util.Pools.Pool<T> wrapPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory,
                                            Resetter<T> resetter) {
    return new FactoryPool<T>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  public static <T> Resetter<T> noOpResetter() {
    // One shared instance serves every type, since reset never touches its argument.
    return (Resetter<T>) NO_OP_RESETTER;
  }

  public static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
    public final Factory<T> factory;

    public final Resetter<T> resetter;

    public final androidx.core.util.Pools.Pool<T> pool;

    public FactoryPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // The inner pool returns null when empty, which is the only case that calls the factory.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Marks the object as live, so throwIfReleased passes while it is held.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setReleased(false /*isReleased*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setReleased(true /*isReleased*/);
      }
      // The object is reset and marked released before the inner pool decides whether to keep it.
      // When the pool is full, release returns false and the object is dropped; e.g. a list
      // released while the default pool already holds 20. A SynchronizedPool also throws
      // IllegalStateException when an instance already in the pool is released again.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  public interface Factory<T> {
    T create();
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  public interface Poolable {

    StateVerifier getStateVerifier();
  }
}
