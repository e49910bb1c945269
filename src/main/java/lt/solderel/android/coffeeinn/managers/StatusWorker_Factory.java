/*
 * Builds StatusWorker objects that need both runtime arguments and injected dependencies. The
 * Context and WorkerParameters come from whoever calls get, here
 * StatusWorker_AssistedFactory_Impl. An SSEClient and an OrderRepository are pulled from the
 * stored providers on every call. newInstance then passes all four to the StatusWorker constructor
 * in that order. It does not implement Factory, because get takes arguments.
 */
package lt.solderel.android.coffeeinn.managers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import lt.solderel.android.coffeeinn.data.OrderRepository;

public final class StatusWorker_Factory {
  private final Provider<SSEClient> sseClientProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private StatusWorker_Factory(Provider<SSEClient> sseClientProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.sseClientProvider = sseClientProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public StatusWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, sseClientProvider.get(), orderRepositoryProvider.get());
  }

  public static StatusWorker_Factory create(Provider<SSEClient> sseClientProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new StatusWorker_Factory(sseClientProvider, orderRepositoryProvider);
  }

  public static StatusWorker newInstance(Context appContext, WorkerParameters params,
      SSEClient sseClient, OrderRepository orderRepository) {
    return new StatusWorker(appContext, params, sseClient, orderRepository);
  }
}
