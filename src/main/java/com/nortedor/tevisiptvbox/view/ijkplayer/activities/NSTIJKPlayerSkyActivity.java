package com.nortedor.tevisiptvbox.view.ijkplayer.activities;

import com.nortedor.tevisiptvbox.view.activity.PlayerCategoriesActivity;

/** The IJK player screen on mobile: its category list and the chosen category's channels. */
public class NSTIJKPlayerSkyActivity extends PlayerCategoriesActivity {
}
