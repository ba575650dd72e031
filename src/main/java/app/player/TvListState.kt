package app.player

// Not sealed: the loaded and error states are the Java classes TvListLoaded and TvListError.
interface TvListState {
    object Loading : TvListState
}
