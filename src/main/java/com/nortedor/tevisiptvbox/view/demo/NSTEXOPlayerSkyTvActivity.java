package com.nortedor.tevisiptvbox.view.demo;

/** The EXO player screen on TV: its category list and the chosen category's channels. */
public class NSTEXOPlayerSkyTvActivity extends NSTEXOPlayerSkyActivity {
}
