/*
 * The bindable-variable ids the data binding compiler generates (BR) for the app's binding
 * layouts: item_edit_price binds price and sizeVisible; 0 stands for every variable.
 */
package binding;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int showTitle = 2;

  public static final int price = 3;

  public static final int sizeVisible = 4;
}
