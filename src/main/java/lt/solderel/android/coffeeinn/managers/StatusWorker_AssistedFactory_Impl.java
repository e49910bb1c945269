/*
 * Implements the StatusWorker assisted factory by delegating to StatusWorker_Factory.
 * create(Context, WorkerParameters) forwards the two runtime arguments, and the delegate adds the
 * injected SSEClient and OrderRepository. Each of the two static methods wraps a new Impl in an
 * InstanceFactory. They differ only in the Provider interface they return: javax.inject or
 * Dagger's own.
 */
package lt.solderel.android.coffeeinn.managers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StatusWorker_AssistedFactory_Impl implements StatusWorker_AssistedFactory {
  private final StatusWorker_Factory delegateFactory;

  StatusWorker_AssistedFactory_Impl(StatusWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StatusWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<StatusWorker_AssistedFactory> create(
      StatusWorker_Factory delegateFactory) {
    return InstanceFactory.create(new StatusWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<StatusWorker_AssistedFactory> createFactoryProvider(
      StatusWorker_Factory delegateFactory) {
    return InstanceFactory.create(new StatusWorker_AssistedFactory_Impl(delegateFactory));
  }
}
