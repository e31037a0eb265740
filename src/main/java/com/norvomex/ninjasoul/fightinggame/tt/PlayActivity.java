/*
 * Declares an activity with no members of its own, so all its behavior comes from AbsActivity.
 */
package com.norvomex.ninjasoul.fightinggame.tt;

import com.android.sdk.a.AbsActivity;

public class PlayActivity extends AbsActivity {
}
