/*
 * Runs the androidx.startup Initializer classes listed in a metadata Bundle, each at most once per
 * AppInitializer, with dependencies created first. discoverAndInitialize collects each key whose
 * value equals the androidx_startup string into mDiscovered, then calls doInitialize on each.
 * doInitialize recurses depth first through dependencies, caches each result in mInitialized, and
 * uses the initializing set to detect cycles. getInstance supplies one shared instance, but its
 * HashMap and HashSet are used without locking.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.solvetix.bingwalls.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

/**
 * It calls {@link Initializer#create(Context)} on all the {@link Initializer}s. Prior to calling
 * it, it checks if the {@link Initializer}s have already been called. This ensures that
 * {@link Initializer#create(Context)} is not called more than once. As a part of the call,
 * it will recursively call dependencies.
 **/
public final class AppInitializer {

  public static final Object sLock = new Object();
  public static volatile AppInitializer sInstance;
  public final Context mContext;
  public final HashSet<Class<? extends Initializer<?>>> mDiscovered;
  public final HashMap<Class<?>, Object> mInitialized;

  public AppInitializer(Context context) {
    // Keeps the application context, so an Activity passed in is not held.
    mContext = context.getApplicationContext();
    mDiscovered = new HashSet<>();
    mInitialized = new HashMap<>();
  }

  /**
   * Gets an instance of {@link AppInitializer} which can be used to discover and initialize
   * components.
   */
  public static AppInitializer getInstance(Context context) {
    // Double-checked locking: the volatile field lets later calls skip the lock once it is set,
    // and the context passed to those later calls is ignored.
    if (sInstance == null) {
      synchronized (sLock) {
        if (sInstance == null) {
          sInstance = new AppInitializer(context);
        }
      }
    }
    return sInstance;
  }


  /**
   * Discovers all components.
   */
  @SuppressWarnings("unchecked")
  public final void discoverAndInitialize(Bundle metadata) {
    String startup = mContext.getString(R.string.androidx_startup);
    if (metadata != null) {
      try {
        Set<Class<?>> initializing = new HashSet<>();
        Set<String> keys = metadata.keySet();
        for (String key : keys) {
          String value = metadata.getString(key, null);
          // Keys are class names, and only entries whose string value matches the startup marker
          // count; a listed class that is not an Initializer is skipped without error.
          if (startup.equals(value)) {
            Class<?> clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
              mDiscovered.add(component);
            }
          }
        }
        // One initializing set is shared across the whole pass, so a cycle through any discovered
        // component is caught.
        for (Class<? extends Initializer<?>> initializer : mDiscovered) {
          doInitialize(initializer, initializing);
        }
      } catch (ClassNotFoundException e) {
        throw new StartupException(e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public final <T> T doInitialize(
      Class<? extends Initializer<?>> component,
      Set<Class<?>> initializing) {

    boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
    try {
      if (isTracingEnabled) {
        Trace.beginSection(component.getSimpleName());
      }

      // Example: A depends on B and B depends on A. doInitialize(A) adds A to initializing and
      // recurses to B. B's dependency A is not yet in mInitialized, so the nested doInitialize(A)
      // finds A in initializing and throws.
      if (initializing.contains(component)) {
        String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
        throw new IllegalStateException(message);
      }

      Object result;
      if (!mInitialized.containsKey(component)) {
        initializing.add(component);
        try {
          // Needs an accessible no-argument constructor. Any failure here or in create, including
          // a cycle found in a dependency, is wrapped in StartupException.
          Object instance = component.getDeclaredConstructor().newInstance();
          Initializer<?> initializer = (Initializer<?>) instance;
          List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer<?>> clazz : dependencies) {
              if (!mInitialized.containsKey(clazz)) {
                doInitialize(clazz, initializing);
              }
            }
          }
          result = initializer.create(mContext);
          // Removed only on success, so a failed component stays in initializing for the rest of
          // that pass.
          initializing.remove(component);

          // A null result is still cached, because containsKey, not get, decides whether a
          // component runs again.
          mInitialized.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = mInitialized.get(component);
      }

      return (T) result;
    } finally {
      Trace.endSection();
    }
  }
}
