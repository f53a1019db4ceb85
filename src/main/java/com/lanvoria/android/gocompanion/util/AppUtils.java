package com.lanvoria.android.gocompanion.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Date and time of a moment in ms, in the default locale, for example "Jul 4, 2017 5:30 PM".
     */
    public static String formatTimestamp(long timestamp) {
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM,
                java.text.DateFormat.SHORT).format(new java.util.Date(timestamp));
    }

    /**
     * The time from start to end (both in ms) as hours, minutes and seconds, for example
     * "01:05:09".
     */
    public static String formatDuration(long start, long end) {
        long seconds = (end - start) / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60,
                seconds % 60);
    }

    /**
     * The last fix the client knows, or null when there is none or no location permission.
     */
    public static android.location.Location getLastKnownLocation(Context context,
            com.google.android.gms.common.api.GoogleApiClient client) {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && android.support.v4.content.ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(client);
    }

    /**
     * True when the installed versionName is not the given version.
     */
    public static boolean isDifferentVersion(Context context, String version) {
        try {
            String installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return !version.equals(installed);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Opens the store page of the package in the store app.
     */
    public static void openPlayStore(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)));
    }

    /**
     * The drawable resource drawn into a width x height bitmap, or null when there is no such
     * drawable.
     */
    public static android.graphics.Bitmap getBitmap(Context context, int resource, int width, int height) {
        android.graphics.drawable.Drawable drawable;
        try {
            drawable = android.support.v4.content.ContextCompat.getDrawable(context, resource);
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height,
                android.graphics.Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * Opens the system screen where the user lets this app draw over other apps.
     */
    public static void requestOverlayPermission(Context context) {
        context.startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
