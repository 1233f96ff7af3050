package common

import androidx.lifecycle.ViewModel

/**
 * The app-wide view model the media service takes from Koin and holds weakly; it keeps no state
 * of its own.
 */
class SharedViewModel : ViewModel()
