/*
 * Lists the device's contacts grouped under section letters, with a touchable letter index.
 * onCreate_try loads contacts first, asking for READ_CONTACTS and falling back to an empty list.
 * It builds sectionMap from position to letter, and only then builds the RecyclerView, its
 * SectionHeaderDecoration and the sidebar from that map. When permission is granted later,
 * onRequestPermissionsResult reloads contacts into the same map, installs a new adapter and resets
 * the sidebar letters. Sidebar touches show a shared letter popup and scroll to the section's
 * first position.
 */
package com.lorvetec.common.example;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lorvetec.common.R;
import com.lorvetec.common.view.contacts.SideBar;
import com.calvira.dradavo.base.MzTitleBarActivity;
import com.calvira.dradavo.error.ContextTask;

import app.contact.ContactReader;
import app.contact.PermissionUtils;
import app.contact.SectionHeaderDecoration;
import app.contact.ShareContactAdapter;
import app.contact.SortableContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class ContactListActivity extends MzTitleBarActivity {

  private RecyclerView recyclerView;
  private PopupWindow  hintPopup;
  private View         hintView;
  /**
   * This code ties the permission request in loadContacts to its callback in
   * onRequestPermissionsResult.
   */
  private final int    requestCode = 71;

  @Override
  protected boolean keycodeBack() {
    return false;
  }

  @Override
  protected void onCreate_try(Bundle savedInstanceState) {
    super.onCreate_try(savedInstanceState);
    setContentView(R.layout.activity_contact_list);
    initContacts();
    initView();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The parameter shadows the field, so the field is reached through this.
    if (requestCode == this.requestCode) {
      if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
        initContacts();
        initAdapter();
        recyclerView.setAdapter(contactAdapter);
        ((SideBar) findViewById(R.id.share_add_contact_sidebar))
            .setNavigators(new ArrayList(this.sectionMap.values()));
      } else {
        Snackbar.make(recyclerView, "Do not have enough permission", Snackbar.LENGTH_SHORT).show();
      }
    }
  }

  protected void loadContacts() {
    // When requestPermission returns false, the list is left empty so that buildSections and the
    // adapter still get a non-null list. The real contacts arrive through
    // onRequestPermissionsResult.
    if (PermissionUtils.requestPermission(this, Manifest.permission.READ_CONTACTS, requestCode))
      this.contacts = ContactReader.readContacts(this);
    else {
      this.contacts = new ArrayList(0);
    }
    buildSections();
  }

  private void dismissHint() {
    hintPopup.dismiss();
  }

  /**
   * Records a section at index 0 and wherever a contact's letter differs, ignoring case, from the
   * one before it. Letters A, a, B, C, C give {0=A, 2=B, 3=C}, and an empty list leaves the map
   * empty. The map is cleared and refilled in place, so the instance passed to the header
   * decoration is updated rather than replaced.
   */
  private void buildSections() {
    this.sectionMap.clear();
    if (this.contacts.size() == 0) {
      return;
    }
    putSection(0, ((SortableContact) this.contacts.get(0)).getSectionLetter());

    for (int i = 1; i < this.contacts.size(); i++)
      if (!((SortableContact) this.contacts.get(i - 1)).getSectionLetter()
          .equalsIgnoreCase(((SortableContact) this.contacts.get(i)).getSectionLetter()))
        putSection(i, ((SortableContact) this.contacts.get(i)).getSectionLetter());
  }

  private void showLetterHint(String  letter) {
    if (hintPopup == null) {
      hintView = getLayoutInflater().inflate(R.layout.dialog_letter_hint, null);
      hintPopup = new PopupWindow(hintView, -2, -2, false);
      hintPopup.setOutsideTouchable(true);
    }
    TextView txvLTXT = hintView.findViewById(R.id.dialog_letter_hint_textview);
    txvLTXT.setText(letter);
    ContextTask task = new ContextTask(this) {

      @Override
      public void execute() {
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        hintPopup.showAtLocation(rootView, 17, 0, 0);
      }
    };
    getWindow().getDecorView().post(task);
  }

  private void initAdapter() {
    contactAdapter = new ShareContactAdapter(LayoutInflater.from(this), this.contacts);
    contactAdapter.setOnContactClickListener(new ShareContactAdapter.OnContactClickListener() {
      @Override
      public void onContactClick(SortableContact contact) {
        Snackbar.make(recyclerView, "Clicked " + contact.getName(), -1).show();
      }
    });
  }

  private void initView() {
    this.recyclerView = ((RecyclerView) findViewById(R.id.share_add_contact_recyclerview));
    layoutManager = new LinearLayoutManager(this);
    this.recyclerView.setLayoutManager(layoutManager);
    this.recyclerView.addItemDecoration(new SectionHeaderDecoration(this, this.sectionMap));
    initAdapter();
    this.recyclerView.setAdapter(contactAdapter);

    final SideBar indexBar = ((SideBar) findViewById(R.id.share_add_contact_sidebar));
    indexBar.setNavigators(new ArrayList(this.sectionMap.values()));
    indexBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
      @Override
      public void onTouchStart(String s) {
        showLetterHint(s);
      }

      @Override
      public void onTouchMove(String s) {
        showLetterHint(s);
        // This is a linear search in insertion order, so with a repeated letter the earliest
        // position wins; a letter not in the map leaves the scroll unchanged.
        Iterator localIterator = sectionMap.keySet()
        .iterator();
        while (localIterator.hasNext()) {
          Integer section = (Integer) localIterator.next();
          if (((String) sectionMap.get(section)).equals(s)) {
            layoutManager.scrollToPositionWithOffset(section, 0);
            return;
          }
        }
      }

      @Override
      public void onTouchEnd(String s) {
        dismissHint();
      }
    });
  }

  private void putSection(int pos, String letter) {
    this.sectionMap.put(pos, letter);
  }

  /**
   * The map is created only on the first call, which keeps one instance across reloads.
   */
  private void initContacts() {
    if (this.sectionMap == null) {
      this.sectionMap = new LinkedHashMap();
    }
    loadContacts();
  }

  private LinearLayoutManager layoutManager;
  /**
   * Insertion order matters, because its values, in that order, become the sidebar's letters.
   */
  private LinkedHashMap       sectionMap;
  private ArrayList           contacts;
  private ShareContactAdapter contactAdapter;
}
