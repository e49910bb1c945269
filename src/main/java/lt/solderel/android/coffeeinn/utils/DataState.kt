package lt.solderel.android.coffeeinn.utils

/**
 * Each factory call builds a new instance, so check states by type, not identity. Not sealed:
 * screens handle only the states they show, and a `when` over them needs no Initial branch.
 */
abstract class DataState<T>{
    class Initial<T>: DataState<T>()
    class Loading<T>: DataState<T>()
    class Success<T>(val data: T): DataState<T>()
    class Failed<T>(val message: String): DataState<T>()

    companion object{
        fun <T>initial() = Initial<T>()
        fun <T>loading() = Loading<T>()
        fun <T>failed(message: String) = Failed<T>(message)
        fun <T>success(data: T) = Success(data)
    }
}
