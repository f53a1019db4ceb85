// Stand-in for Realm's io.realm.RealmConfiguration (Realm 1.x, built from a Context): names the
// Realm, "default.realm" in the app's files directory. The stand-in keeps the data in memory, one
// store per such path.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    final String path;

    RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {

        private final File directory;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
            this.directory = context.getFilesDir();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, "default.realm").getAbsolutePath());
        }
    }
}
