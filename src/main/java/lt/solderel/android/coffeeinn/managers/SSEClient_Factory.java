/*
 * Dagger factory for SSEClient. create stores a Context provider, and each get call asks that
 * provider for a Context and passes it to newInstance, which calls SSEClient's constructor.
 * newInstance can also be called directly with a Context of the caller's choosing.
 */
package lt.solderel.android.coffeeinn.managers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SSEClient_Factory implements Factory<SSEClient> {
  private final Provider<Context> contextProvider;

  private SSEClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SSEClient get() {
    return newInstance(contextProvider.get());
  }

  public static SSEClient_Factory create(Provider<Context> contextProvider) {
    return new SSEClient_Factory(contextProvider);
  }

  public static SSEClient newInstance(Context context) {
    return new SSEClient(context);
  }
}
