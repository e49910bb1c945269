/*
 * Installs into the singleton component one map entry from a class-name string to StatusWorker's
 * assisted factory.
 */
package lt.solderel.android.coffeeinn.managers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts StatusWorker's factory into the map HiltWorkerFactory (App's WorkManager configuration)
 * builds workers from.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface StatusWorker_HiltModule {
  /**
   * The string key must equal StatusWorker's fully qualified name. If the class is renamed or
   * moved without updating this key, lookups by the worker's class name find no factory.
   */
  @Binds
  @IntoMap
  @StringKey("lt.solderel.android.coffeeinn.managers.StatusWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(StatusWorker_AssistedFactory factory);
}
