package com.welretia.sdk.utils;

import android.content.Context;

public class ResourceHelper {

    /**
     * The id of the named resource of this type in the context's package, 0 when there is none.
     */
    public static int getResource(Context context, String name, String type) {
        // Searches only the context's own package, e.g. ("app_name", "string").
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
