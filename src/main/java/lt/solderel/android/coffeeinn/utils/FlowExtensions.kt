/*
 * Shares one upstream collection in the scope, running only while subscribed and replaying the
 * latest value to newcomers.
 */
package lt.solderel.android.coffeeinn.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

fun <T> Flow<T>.shareWhileObserved(coroutineScope: CoroutineScope): SharedFlow<T> = shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
