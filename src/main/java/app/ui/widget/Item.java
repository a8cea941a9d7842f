/*
 * Abstract base holding a package-private kind code that subclasses may range-check.
 */
package app.ui.widget;

public abstract class Item
{

    int kind;
}
