/*
 * Shows its title and the extras it was opened with, as PlainActivity does.
 */
package app.cmp;

public class CollectActivity extends PlainActivity {
}
