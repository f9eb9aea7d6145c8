package app.shop.main;

import app.cmp.PlainActivity;

public class MaterialActivity extends PlainActivity {
}
