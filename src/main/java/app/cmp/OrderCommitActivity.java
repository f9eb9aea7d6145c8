/*
 * Uses PlainActivity's layout and text as is, one line per extra.
 */
package app.cmp;

public class OrderCommitActivity extends PlainActivity {
}
