/*
 * Shows its intent extras, one per line, through PlainActivity's unchanged initViews.
 */
package app.cmp;

public class VideoListActivity extends PlainActivity {
}
