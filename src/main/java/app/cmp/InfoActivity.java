/*
 * Adds nothing to PlainActivity: the screen shows each extra as "key: value".
 */
package app.cmp;

public class InfoActivity extends PlainActivity {
}
