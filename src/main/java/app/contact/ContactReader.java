package app.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The phone's contacts (name and number) from the contacts provider, sorted by section letter.
 */
public final class ContactReader {

    private ContactReader() {
    }

    public static ArrayList readContacts(Context context) {
        ArrayList<SortableContact> contacts = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    contacts.add(new SortableContact(cursor.getString(0), cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
        }
        Collections.sort(contacts);
        return contacts;
    }
}
