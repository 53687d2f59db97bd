package com.raltetix.rs.activity;

import android.app.Activity;

/**********************************************************
 * <pre>
 * com.raltetix.rs.activity
 *    |_RCBaseActivity.java
 *
 * </pre>
 *
 * Base activity for the activities in this app.
 * 
 *********************************************************/
public class RCBaseActivity extends Activity 
{

}
