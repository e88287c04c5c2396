package app.home;

/** The home view model's state holder; it carries nothing. */
public final class HomeViewState {
}
