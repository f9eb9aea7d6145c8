/*
 * With no overrides, it shows the extras it was started with.
 */
package app.cmp;

public class OrderListActivity extends PlainActivity {
}
