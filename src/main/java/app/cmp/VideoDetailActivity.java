/*
 * Adds no behaviour; PlainActivity prints each opening extra as "key: value".
 */
package app.cmp;

public class VideoDetailActivity extends PlainActivity {
}
