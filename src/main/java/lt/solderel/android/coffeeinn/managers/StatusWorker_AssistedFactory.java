/*
 * Assisted-factory type for StatusWorker; StatusWorker_AssistedFactory_Impl implements it and
 * StatusWorker_HiltModule binds it.
 */
package lt.solderel.android.coffeeinn.managers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface StatusWorker_AssistedFactory extends WorkerAssistedFactory<StatusWorker> {
}
