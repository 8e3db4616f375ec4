package com.lorvetec.common.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lorvetec.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.contact.SortableContact;
import app.util3.AppSettings;

/** Forms job 16: the phone's contacts listed A–Z under their section letters. */
@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    /** The contacts provider of the device, with the people made for this run. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"赵大华", "13800000003"});
            cursor.addRow(new Object[]{"王海", "13800000001"});
            cursor.addRow(new Object[]{"12345", "13800000004"});
            cursor.addRow(new Object[]{"周文博", "13800000002"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void contactsAreSortedUnderTheirLetters() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app); // what the demo application (CommonApplication) does first
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.share_add_contact_recyclerview);
        assertEquals(4, list.getAdapter().getItemCount());
        // W(ang), Z(hao), Z(hou), then the name that is no letter
        String order = "";
        for (int i = 0; i < 4; i++) {
            order += ((SortableContact) getContacts(activity).get(i)).getSectionLetter();
        }
        assertEquals("WZZ#", order);
    }

    @Test
    public void contactsAppearOnceThePermissionIsGranted() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        // first start without the permission: the list is empty and the permission is asked for
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.share_add_contact_recyclerview);
        assertEquals(0, list.getAdapter().getItemCount());

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(71, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(4, list.getAdapter().getItemCount());
    }

    private static java.util.List getContacts(ContactListActivity activity) {
        try {
            java.lang.reflect.Field f = ContactListActivity.class.getDeclaredField("contacts");
            f.setAccessible(true);
            return (java.util.List) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
