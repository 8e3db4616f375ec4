/*
 * Shows a contact picker built from the cached "contacts" dictionary, with an alphabetical side
 * index. initView sorts the items and hands the same list to the spacing decoration and the
 * ContactAdapter. It then derives the index letters and sectionIndex, the letter-to-position map
 * that the sidebar listener reads to scroll the list. While a letter is touched, a shared popup
 * shows it, and after release the popup is dismissed one second later.
 */
package com.lorvetec.common.example;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.view.contacts.SideBar;
import com.calvira.dradavo.base.MzTitleBarActivity;
import com.calvira.dradavo.error.ContextTask;

import app.adjunct.model.DictCache;
import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.contact.ContactAdapter;
import app.contact.ContactSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactActivity extends MzTitleBarActivity {

  private ContactSpacingDecoration adapter;
  private PopupWindow              hintPopup;
  private View                     hintView;
  private ContactAdapter           sideAdapter;
  private LinearLayoutManager      layoutManager;
  private HashMap                  sectionIndex;
  private List                     contacts;

  @Override
  protected boolean keycodeBack() {
    return false;
  }

  @Override
  protected void onCreate_try(Bundle savedInstanceState) {
    super.onCreate_try(savedInstanceState);
    setTitle("选择人员");
    setContentView(R.layout.activity_test);
    initView();
  }

  private void initView() {
    RecyclerView recycler = findViewById(R.id.rv_recycler_view_test_activity);
    layoutManager = new LinearLayoutManager(this);
    recycler.setLayoutManager(layoutManager);
    adapter = new ContactSpacingDecoration(this);
    sideAdapter = new ContactAdapter(this);

    // Sorting before anything reads the items keeps each initial in one contiguous run, which
    // buildSectionLetters needs in order to emit each letter once, together with its first
    // position.
    ItemCollection dictionary = DictCache.getInstance().getCache("contacts");
    dictionary.sort();

    setContacts(dictionary.getItems());
    recycler.addItemDecoration(adapter);
    recycler.setAdapter(sideAdapter);

    SideBar sidebar = findViewById(R.id.side_bar_test_activity);
    // This call also fills sectionIndex, so it must run before any sidebar touch can look a letter
    // up.
    sidebar.setNavigators(buildSectionLetters(dictionary.getItems()));
    sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
      @Override
      public void onTouchStart(String s) {
        showLetterHint(s);
      }

      @Override
      public void onTouchMove(String s) {
        showLetterHint(s);
        int sectionStart = (Integer) sectionIndex.get(s);
        layoutManager.scrollToPositionWithOffset(sectionStart, 0);
      }

      @Override
      public void onTouchEnd(String s) {
        int sectionStart = (Integer) sectionIndex.get(s);
        layoutManager.scrollToPositionWithOffset(sectionStart, 0);
        dismissHintDelayed();
      }
    });
  }

  /**
   * Assumes every sort key is non-empty, since its first character is read. Digits collapse into
   * '#', and a new section starts whenever that character differs from the previous item's. For
   * keys a, ab, b, 1, 2 this yields sections [A, B, #] and sectionIndex {A=0, B=2, #=3}.
   */
  private List buildSectionLetters(List contacts) {
    sectionIndex = new HashMap<String, Integer>();
    List sections = new ArrayList();

    int     pos     = 0;
    char    letter  = (char) 0;
    char    current = 0;

    for (Object object : contacts)
    {
      DictItem contact = (DictItem) object;
      current = contact.getSortKey().charAt(0);
      if (current >= '0' && current <= '9') {
        current = '#';
      }

      if (current != letter) {
        sectionIndex.put(String.valueOf(current).toUpperCase(), pos);
        sections.add(String.valueOf(current).toUpperCase());
      }
      pos++;
      letter = current;
    }
    return sections;
  }

  private void dismissHintDelayed() {
    ContextTask task = new ContextTask(this) {
      @Override
      public void execute() {
        hintPopup.dismiss();
      }
    };
    getWindow().getDecorView().postDelayed(task, 1000);
  }

  private void setContacts(List contacts) {
    this.contacts = contacts;
    adapter.setItems(contacts);
    sideAdapter.setItems(contacts);
  }

  private void showLetterHint(String  letter) {
    // The popup and its view are inflated once and reused; later calls only swap the displayed
    // letter.
    if (hintPopup == null) {
      hintView = getLayoutInflater().inflate(R.layout.dialog_letter_hint, null);
      hintPopup = new PopupWindow(hintView, -2, -2, false);
      hintPopup.setOutsideTouchable(true);
    }
    TextView txvLTXT = hintView.findViewById(R.id.dialog_letter_hint_textview);
    txvLTXT.setText(letter);
    // Showing is posted to the decor view's queue instead of being done inline, so it runs later
    // on the UI thread, anchored to the content view.
    ContextTask task = new ContextTask(this) {

      @Override
      public void execute() {
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        hintPopup.showAtLocation(rootView, 17, 0, 0);
      }
    };
    getWindow().getDecorView().post(task);
  }
}
