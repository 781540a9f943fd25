package com.nortedor.tevisiptvbox.view.ijkplayer.activities;

import com.nortedor.tevisiptvbox.view.activity.PlayerCategoriesActivity;

/** The IJK player screen on TV: its category list and the chosen category's channels. */
public class NSTIJKPlayerSkyTvActivity extends PlayerCategoriesActivity {
}
