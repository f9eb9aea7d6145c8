/*
 * Inherits PlainActivity unchanged, so it lists its opening extras, one per line.
 */
package app.cmp;

public class HistoryActivity extends PlainActivity {
}
