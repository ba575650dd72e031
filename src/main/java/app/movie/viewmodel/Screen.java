package app.movie.viewmodel;

/** Navigation destination of the TV app. */
public interface Screen {}
