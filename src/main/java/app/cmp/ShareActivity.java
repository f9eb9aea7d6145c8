/*
 * Inherits PlainActivity's initViews, so the screen lists its extras by key.
 */
package app.cmp;

public class ShareActivity extends PlainActivity {
}
