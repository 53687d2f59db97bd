/*
 * Base tab activity that logs each lifecycle callback under a tag, sets the requested screen
 * orientation from the running SDK level, and exposes a delegate and itself through the
 * TabActivityHost methods. onCreate must run first. It fills in the tag when it is blank, chooses
 * the orientation and creates the delegate, so getDelegate returns null before then. The private
 * home helpers list every activity that answers a MAIN/HOME intent and prefer the one whose
 * package matches the system's resolved default. They then either start that launcher or return
 * its ResolveInfo.
 */
package com.raltetix.rs.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import com.raltetix.rs.TabActivityHost;
import com.raltetix.rs.delegate.ActivityDelegate;
import com.raltetix.rs.delegate.ActivityDelegateImpl;
import com.raltetix.rs.util.Logger;

import java.util.List;

public abstract class RCAbstractTabActivity extends TabActivity implements
    TabActivityHost {

  /**
   * Holds the same value as the lower SDK bound in the orientation checks, which compare against
   * the literal rather than this field.
   */
  protected final int minSdkOrientation = 11;
  /**
   * Empty by default; onCreate replaces a null, empty or blank tag with the runtime class name, so
   * a subclass may set its own tag before calling super.onCreate.
   */
  protected String tag = "";
  /**
   * Created in onCreate and null until then.
   */
  private ActivityDelegate delegate = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // A tag that is null, empty or only whitespace falls back to the fully qualified name of the
    // concrete subclass actually running.
    if ((tag == null) || ((tag != null) && tag.trim().equals(""))) {
      tag = this.getClass().getName();
    }

    Logger.debug(tag, "onCreate");
    // API levels 11 to 13 inclusive request orientation 4, and every other level, including 14 and
    // above, is locked to portrait; getSdkVersion is called twice here, so the check logs twice.
    if (getSdkVersion() >= 11 && getSdkVersion() < 14) {
      setRequestedOrientation(4);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    // The delegate is built before super.onCreate, so it already exists for anything the
    // framework's onCreate path reaches.
    delegate = new ActivityDelegateImpl();
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onStart() {
    Logger.debug(tag, "onStart");
    super.onStart();
  }

  @Override
  protected void onPause() {
    Logger.debug(tag, "onPause");
    super.onPause();
  }

  @Override
  protected void onStop() {
    Logger.debug(tag, "onStop");
    super.onStop();
  }

  @Override
  protected void onRestart() {
    Logger.debug(tag, "onRestart");
    super.onRestart();
  }

  @Override
  protected void onResume() {
    Logger.debug(tag, "onResume");
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    Logger.debug(tag, "onDestroy");
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    Logger.debug(tag, "onNewIntent");
    super.onNewIntent(intent);
  }

  @Override
  public void onBackPressed() {
    Logger.debug(tag, "onBackPressed");
    super.onBackPressed();
  }

  @Override
  public final ActivityDelegate getDelegate() {
    return delegate;
  }

  @Override
  public final Activity getActivity() {
    return this;
  }

  /**
   * Logs the level on every call, then returns the platform API level.
   */
  private int getSdkVersion() {
    Logger.debug(tag, "getSDKVersion : " + Build.VERSION.SDK_INT);
    return Build.VERSION.SDK_INT;
  }

  @SuppressWarnings("unused")
  private void goHome() {
    Intent queryIntent = new Intent();
    queryIntent.setAction(Intent.ACTION_MAIN);
    queryIntent.addCategory(Intent.CATEGORY_HOME);
    PackageManager packageManager = getPackageManager();
    // MATCH_DEFAULT_ONLY limits the list to activities that accept the default category, as a
    // plain home launch would.
    List<ResolveInfo> launchers = packageManager
        .queryIntentActivities(queryIntent, PackageManager.MATCH_DEFAULT_ONLY);

    Logger.info(tag, "ResolveInfo List : " + launchers);

    ResolveInfo resolve_info;

    // With exactly one candidate it is used directly; otherwise the system's default resolution is
    // matched against the list by package name.
    if (launchers.size() == 1) {
      resolve_info = launchers.get(0);
    } else {
      resolve_info = packageManager.resolveActivity(queryIntent,
          PackageManager.MATCH_DEFAULT_ONLY);
      // hj walks the indices below jh, and the first entry sharing the resolved package replaces
      // resolve_info with the list's own entry and stops the loop.
      int hj = 0;
      int jh = launchers.size();
      while (true) {
        if (hj < jh) {

          if ((launchers.get(hj)).activityInfo.packageName
              .equals(resolve_info.activityInfo.packageName)) {
            resolve_info = launchers.get(hj);
            break;
          }

        } else {
          // 기본 launcher와 일치하는 항목이 없으면 첫 번째 항목을 사용
          resolve_info = launchers.get(0);
          break;
        }
        hj++;
      }
    }
    
    Logger.info(tag, "Home Launcher : " + resolve_info.activityInfo.packageName);
    
    // The application's package plus the activity's own class name pin the intent to that exact
    // launcher activity.
    String packageName = resolve_info.activityInfo.applicationInfo.packageName;
    String className = resolve_info.activityInfo.name;

    Intent homeIntent = new Intent();
    homeIntent.setAction(Intent.ACTION_MAIN);
    homeIntent.addCategory(Intent.CATEGORY_HOME);
    homeIntent.setClassName(packageName, className);

    homeIntent.addFlags(329252864);
    startActivity(homeIntent);
 }

  /**
   * Makes the same launcher choice as goHome, but returns the chosen ResolveInfo instead of
   * starting it.
   */
  @SuppressWarnings("unused")
  private ResolveInfo findHomeResolveInfo() {
    
    Intent homeIntent = new Intent();
    homeIntent.setAction(Intent.ACTION_MAIN);
    homeIntent.addCategory(Intent.CATEGORY_HOME);

    PackageManager mPackageManager = getPackageManager();
    List<ResolveInfo> launchers = mPackageManager.queryIntentActivities(
        homeIntent, PackageManager.MATCH_DEFAULT_ONLY);

    Logger.info(tag, "ResolveInfo List : " + launchers);

    ResolveInfo launchInfo = null;

    if (launchers.size() == 1) {
      launchInfo = launchers.get(0);
    } else {
      launchInfo = mPackageManager.resolveActivity(homeIntent,
          PackageManager.MATCH_DEFAULT_ONLY);
      int hj = 0;
      int jh = launchers.size();
      while (true) {
        if (hj < jh) {

          if ((launchers.get(hj)).activityInfo.packageName
              .equals(launchInfo.activityInfo.packageName)) {
            launchInfo = launchers.get(hj);
            break;
          }

        } else {
          // 기본 launcher와 일치하는 항목이 없으면 첫 번째 항목을 사용
          launchInfo = launchers.get(0);
          break;
        }
        hj++;
      }
    }

    return launchInfo;
  }

  /**
   * Builds an explicit MAIN/HOME intent for the given launcher activity with no flags; nothing is
   * started.
   */
  @SuppressWarnings("unused")
  private static Intent createHomeIntent(String packageName, String className) {

    Intent homeIntent = new Intent();
    homeIntent.setAction(Intent.ACTION_MAIN);
    homeIntent.addCategory(Intent.CATEGORY_HOME);
    homeIntent.setClassName(packageName, className);

    return homeIntent;
  }

  /**
   * Repeats the SDK-based orientation choice from onCreate so it can be applied again later.
   */
  @SuppressWarnings("unused")
  private void applyOrientation() {
    if (getSdkVersion() >= 11 && getSdkVersion() < 14) {
      setRequestedOrientation(4);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }
  
  /**
   * Overwrites the log tag; a blank value set before onCreate is replaced there with the class
   * name.
   */
  private void setTag(String tag) {
    
    this.tag = tag;
  }
}
