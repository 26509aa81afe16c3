package androidx.lifecycle

// LiveData's getter and setter under the names that the app's Kotlin code calls them by.

fun <T> LiveData<T>.d(): T? = value

fun <T> MutableLiveData<T>.j(value: T) {
    this.value = value
}
