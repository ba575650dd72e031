package app.movie.viewmodel

/** Whether a user is signed in; `SignedInState` carries the user. */
interface AuthState

object LoadingState : AuthState

object NotLoggedInState : AuthState

object HomeScreen : Screen

object SearchScreen : Screen

object FilterScreen : Screen

object LoginScreen : Screen

object LibraryScreen : Screen

object AppUpdateScreen : Screen
