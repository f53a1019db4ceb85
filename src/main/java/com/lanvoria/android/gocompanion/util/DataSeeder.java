/*
 * Loads two parallel resource catalogues into the Realm store as Place rows, one per id. The two
 * public entry points differ only in the type tag and in which three arrays they pass to seed.
 */
package com.lanvoria.android.gocompanion.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.Place;

import io.realm.Realm;

/**
 * Stores the local catalogue (res/values/catalogue.xml) as Places: the map objects with type "po"
 * and the creatures with type "pm". An entry already stored is written over, so seeding again
 * adds nothing twice.
 */
public final class DataSeeder {
    private DataSeeder() {
    }

    public static void seedPokemonObjects(Context context) {
        seed(context, "po", R.array.catalogue_object_ids, R.array.catalogue_object_names,
                R.array.catalogue_object_images);
    }

    public static void seedPokemons(Context context) {
        seed(context, "pm", R.array.catalogue_creature_ids, R.array.catalogue_creature_names,
                R.array.catalogue_creature_images);
    }

    private static void seed(Context context, final String type, int idsRes, int namesRes, int imagesRes) {
        Resources resources = context.getResources();
        final String[] ids = resources.getStringArray(idsRes);
        final String[] names = resources.getStringArray(namesRes);
        // The image ids are copied out of the TypedArray into a plain int array, so the TypedArray
        // can be recycled before the transaction and the values can be captured by the anonymous
        // class; a missing entry reads as 0.
        final int[] images = new int[ids.length];
        TypedArray imageArray = resources.obtainTypedArray(imagesRes);
        for (int i = 0; i < ids.length; i++) {
            images[i] = imageArray.getResourceId(i, 0);
        }
        imageArray.recycle();

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < ids.length; i++) {
                        // Names are read at the same index as ids, so a names array shorter than
                        // ids throws ArrayIndexOutOfBoundsException inside the transaction, which
                        // Realm then cancels, leaving nothing stored.
                        Place place = new Place();
                        place.id = ids[i];
                        place.name = names[i];
                        place.level = images[i];
                        place.type = type;
                        realm.copyToRealmOrUpdate(place);
                    }
                }
            });
        } finally {
            // Closed in finally so the instance obtained above is released even when the
            // transaction throws.
            realm.close();
        }
    }
}
