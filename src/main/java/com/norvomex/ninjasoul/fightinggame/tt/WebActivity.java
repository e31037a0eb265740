/*
 * Declares another empty activity that gets all of its behavior from AbsActivity.
 */
package com.norvomex.ninjasoul.fightinggame.tt;

import com.android.sdk.a.AbsActivity;

public class WebActivity extends AbsActivity {
}
