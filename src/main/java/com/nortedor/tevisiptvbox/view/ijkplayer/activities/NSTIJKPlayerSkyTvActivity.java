package com.nortedor.tevisiptvbox.view.ijkplayer.activities;

/** The IJK player screen on TV: its category list and the chosen category's channels. */
public class NSTIJKPlayerSkyTvActivity extends NSTIJKPlayerSkyActivity {
}
