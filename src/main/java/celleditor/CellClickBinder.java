/*
 * Turns a click on a form cell's text view into an editor for that cell and saves what the editor
 * returns. handleClick reads the CellInfo from the view's tag and stops cells in state R or RC
 * with a toast. It asks for confirmation in state N or NC, and otherwise calls dispatchClick,
 * which looks up the field's value format in ActionRegistry and installs the matching click
 * listener on the view. Those listener classes open pickers or panels whose callbacks write the
 * chosen text back through saveValue. saveValue stores it in the host's ActionQuery and notifies
 * ActionRegistry. getCellKey supplies the key the panels are built with.
 */
package celleditor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.draderio.R;

import formmodel.Cell;
import formmodel.CellInfo;
import formmodel.FormModel;
import formmodel.ListViewHost;
import formmodel.PanelHost;

import app.callback2.DebouncedViewClickListener;
import text.DictionaryPanelFragment;
import app.util3.AppLogger;

import cellevent.CellListener;

import data.ActionQuery;
import data.ActionRegistry;

import java.util.List;

public abstract class CellClickBinder {
   public static void handleClick(final TextView view, final CellListener listener) {
      // The view's tag must hold a CellInfo; any other tag fails the cast.
      final CellInfo cellInfo = (CellInfo)view.getTag();
      // isBlocked shows the toast itself and returns true, so a blocked cell gets no dialog and no
      // dispatch.
      if (!isBlocked(cellInfo, listener)) {
         if (isReadOnlyState(cellInfo)) {
            // 状态为N/NC时需先确认再编辑
            AlertDialog.Builder builder = new AlertDialog.Builder(cellInfo.view.getContext());
            // Dispatch happens only from the positive button. The negative button has no listener,
            // so cancelling just closes the dialog and binds nothing.
            builder.setMessage(R.string.not_edit_warning_dialog).setTitle("提示").setPositiveButton("确认", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  CellClickBinder.dispatchClick(view, listener);
                  dialog.dismiss();
               }
            });
            builder.setNegativeButton("取消", (DialogInterface.OnClickListener)null).create().show();
         } else {
            // States other than R, RC, N and NC dispatch with no prompt.
            dispatchClick(view, listener);
         }
      }
   }

   private static void bindDateTimeClick(final CellInfo cellInfo, final TextView view, final CellListener listener) {
      // Every bind method replaces the view's click listener, so only the editor bound last stays
      // active on the view.
      view.setOnClickListener(new DateTimeClickListener(view, cellInfo, listener));
   }

   public static void bindDateClick(final CellInfo cellInfo, final TextView view, final CellListener listener) {
      view.setOnClickListener(new DateClickListener(view, cellInfo, listener));
   }

   public static void bindLayoutClick(final CellInfo cellInfo, final TextView view, final CellListener listener) {
      view.setOnClickListener(new DebouncedViewClickListener() {
         @Override
         public void onClick_try(View v) {
            List list = CellClickBinder.refreshCell(cellInfo);
            Object selected = new Object() {

            };
            ActionRegistry.getInstance().notifyRefresh(cellInfo.getRecordKey());
            cellInfo.getFieldName();
            throw null;
         }
      });
   }

   private static void bindDictionaryClick(final CellInfo cellInfo, final TextView view, final CellListener listener) {
      view.setOnClickListener(new DebouncedViewClickListener() {
         @Override
         public void onClick_try(View v) {
            DictionaryPanelFragment dictionary = new DictionaryPanelFragment() {

            };

            List list = CellClickBinder.refreshCell(cellInfo);
            ActionRegistry.getInstance().notifyRefresh(cellInfo.getRecordKey());
            cellInfo.getFieldName();
            throw null;
         }
      });
   }

   public static void bindDoubleClick(final CellInfo cellInfo, final TextView view, final CellListener listener) {
      // The double format gets the NumberPanelFragment with its flag set to true, through
      // MultiLineTextClickListener.
      view.setOnClickListener(new MultiLineTextClickListener(listener, cellInfo, view));
   }

   private static void bindGpsClick(final CellInfo cellInfo, final TextView view, final PanelHost format, final CellListener listener) {
      // The format is kept on the listener so the callback can choose between longitude, latitude,
      // altitude and time.
      view.setOnClickListener(new NumericClickListener(format, view, cellInfo, listener));
   }

   public static void bindIntClick(final CellInfo cellInfo, final TextView view, final CellListener listener) {
      // The int format gets the NumberPanelFragment with its flag set to false, through
      // TextEditClickListener.
      view.setOnClickListener(new TextEditClickListener(listener, cellInfo, view));
   }

   public static void bindTextClick(final CellInfo cellInfo, final TextView view, final CellListener listener) {
      // The text format opens a TreePanelFragment.
      view.setOnClickListener(new TreeClickListener(cellInfo, view, listener));
   }

   private static void dispatchClick(TextView view, final CellListener listener) {
      CellInfo cellInfo = (CellInfo)view.getTag();
      // A listener whose onBeforeClick returns true vetoes the edit; a null listener never vetoes.
      if(listener != null && listener.onBeforeClick(cellInfo)) {
         return;
      }
      // The format is looked up on each dispatch, keyed by the record key and field name.
      PanelHost format = ActionRegistry.getInstance().getFormat(cellInfo.getRecordKey(), cellInfo.getFieldName());
      // The bind calls only set the view's click listener; the editor is opened by that listener,
      // not here. Formats with no case bind nothing and leave the view's current listener in
      // place.
      switch (format) {
         case UniValueFormatText:
            bindTextClick(cellInfo, view, listener);
            break;
         case UniValueFormatDate:
            bindDateClick(cellInfo, view, listener);
            break;
         case UniValueFormatDateAndTime:
            bindDateTimeClick(cellInfo, view, listener);
            break;
         case UniValueFormatTime:
            bindTimeClick(cellInfo, view, listener);
            break;
         case UniValueFormatInt:
            bindIntClick(cellInfo, view, listener);
            break;
         case UniValueFormatDouble:
            bindDoubleClick(cellInfo, view, listener);
            break;
         case UniValueFormatLevelDictionary:
         case UniValueFormatNoLevelDictionary:
            bindDictionaryClick(cellInfo, view, listener);
            break;
         case UniValueFormatGPSX:
         case UniValueFormatGPSY:
         case UniValueFormatGPSZ:
         case UniValueFormatGPSTime:
            // X, Y, Z and time share one listener class and are told apart by the format passed
            // in.
            bindGpsClick(cellInfo, view, format, listener);
            break;
         case UniValueFormatLayoutDictionary:
            bindLayoutClick(cellInfo, view, listener);
            break;
         case UniValueFormatTreeCategorg:
            bindTreeCategoryClick(cellInfo, view, listener);
            break;
      }
   }

   public static void bindTimeClick(final CellInfo cellInfo, final TextView view, final CellListener listener) {
      view.setOnClickListener(new TimeClickListener(view, cellInfo, listener));
   }

   public static void bindTreeCategoryClick(final CellInfo cellInfo, final TextView view, final CellListener listener) {
      view.setOnClickListener(new DebouncedViewClickListener() {
         @Override
         public void onClick_try(View v) {
            List list = CellClickBinder.refreshCell(cellInfo);
            Object selected = new Object() {

            };
            ActionRegistry.getInstance().notifyRefresh(cellInfo.getRecordKey());
            cellInfo.getFieldName();
            throw null;
         }
      });
   }

   private static List refreshCell(CellInfo cellInfo) {
      ActionRegistry.getInstance().notifyRefresh(cellInfo.getRecordKey());
      cellInfo.getFieldName();
      throw null;
   }

   /** The key of the values kept for the cell's field: its key between the first character and the last '-'. */
   static String getCellKey(CellInfo cellInfo) {
      String key = cellInfo.getKey();
      // Example: the key "c12-3" gives "12", and "a-b-c" gives "-b". The key needs a '-' after its
      // first character; otherwise the end index is below 1 and substring throws.
      return key.substring(1, key.lastIndexOf('-'));
   }

   private static boolean isReadOnlyState(CellInfo cellInfo) {
      // These states stay editable, but only after the confirmation dialog in handleClick.
      return cellInfo.state == Cell.CellState.CellYNStateN || cellInfo.state == Cell.CellState.CellYNStateNC;
   }

   /**
    * Steps in order: commit the cell, write and save the field through the host's ActionQuery for
    * the record and table, notify ActionRegistry for the record, then store the new value on the
    * cell itself.
    */
   public static boolean saveValue(CellInfo cellInfo, final TextView view, final String newValue) {
      // 保存值逻辑
      cellInfo.commit();
      AppLogger.logTrace("data保存，[" + cellInfo.getFieldName() + "],录入属性值：" + newValue);
      final ActionQuery query = cellInfo.getHost().getActionQuery(cellInfo.getRecordKey(), cellInfo.getTableName());
      query.setValue(cellInfo.getFieldName(), newValue);
      query.save(cellInfo.getFieldName());
      ActionRegistry.getInstance().notifyRefresh(cellInfo.getRecordKey());
      cellInfo.setValue(newValue);
      // Always returns true; the callers in this package ignore the result.
      return true;
   }

   /**
    * Returns false on every path. For a CellInfo whose host is not a FormModel, or a FormModel
    * whose data source has more than one row for the record key, it clears the ActionQuery if the
    * field is marked as changed. Any other argument is left untouched.
    */
   static boolean tryValidate(Object view, final String newValue) {
      if (!(view instanceof CellInfo)) {
         return false;
      }

      CellInfo cellinfo = (CellInfo)view;
      ListViewHost host = cellinfo.getHost();
      // Example: a FormModel with 1 row for the record skips the check, while one with 2 rows goes
      // on to test the field.
      if( !(host instanceof FormModel) || ((FormModel)host).getDataSource().getRows(cellinfo.getRecordKey()).size() > 1 ) {
            ActionQuery query = host.getActionQuery(cellinfo.getRecordKey(), cellinfo.getTableName());
            if (query.isChanged(cellinfo.getFieldName())) {
               query.clear();
            }
      }
      return false;
   }

   private static boolean isBlocked(CellInfo cellInfo, CellListener l) {

      // R and RC cells are blocked. A long toast is shown and the click is consumed whether or not
      // a listener exists.
      if ((cellInfo.state == Cell.CellState.CellYNStateR || cellInfo.state == Cell.CellState.CellYNStateRC)) {
         Toast.makeText(cellInfo.view.getContext(), R.string.not_edit_warning_toast, Toast.LENGTH_LONG).show();

         if (l == null) {
            return true;
         } else {
            // The listener can react to the blocked click but cannot unblock it.
            l.onReadOnlyClick(cellInfo);
            return true;
         }
      }
      return false;
   }
}
