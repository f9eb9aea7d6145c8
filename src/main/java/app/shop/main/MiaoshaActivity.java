/*
 * A screen with no behaviour of its own; all of it comes from PlainActivity.
 */
package app.shop.main;

import app.cmp.PlainActivity;

public class MiaoshaActivity extends PlainActivity {
}
