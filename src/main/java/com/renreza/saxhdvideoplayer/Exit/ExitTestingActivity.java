/*
 * Reuses SkipTestingActivity's list and store links, and changes only the button label and what
 * the button does.
 */
package com.renreza.saxhdvideoplayer.Exit;

/**
 * The more-apps screen shown on leaving: the same list as SkipTestingActivity, and Exit leaves the
 * app.
 */
public class ExitTestingActivity extends SkipTestingActivity {

    @Override
    String goLabel() {
        return "Exit";
    }

    @Override
    void goOn() {
        // finishAffinity closes this activity together with the activities below it in the task,
        // instead of going on to StartActivity.
        finishAffinity();
    }
}
