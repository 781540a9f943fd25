package com.nortedor.tevisiptvbox.view.demo;

import com.nortedor.tevisiptvbox.view.activity.PlayerCategoriesActivity;

/** The EXO player screen on TV: its category list and the chosen category's channels. */
public class NSTEXOPlayerSkyTvActivity extends PlayerCategoriesActivity {
}
