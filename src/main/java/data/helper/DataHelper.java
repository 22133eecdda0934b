package data.helper;

/**
 * The favourites tab's data helper: the tab creates it with its view; its data comes through
 * the favourites presenter.
 */
public class DataHelper {
}
