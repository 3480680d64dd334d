package repository;

/** Marks a class that fetches data for a screen. */
public interface Repository {
}
