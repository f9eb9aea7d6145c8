/*
 * Shows PlainActivity's text: each extra it was opened with, one per line.
 */
package app.cmp;

public class SchoolActivity extends PlainActivity {
}
