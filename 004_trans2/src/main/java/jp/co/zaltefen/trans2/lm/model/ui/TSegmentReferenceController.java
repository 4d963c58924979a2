/*
 * Resolves a segment code, typed or picked, into a Segment built from the matching UseGroup
 * constant, without any data query. code_Verify checks typed codes through getInputtedEntity. The
 * button opens a modal dialog with one row per UseGroup, and settling copies the chosen bean into
 * the field and then fires every registered callback. The resolved bean is kept in the inherited
 * entity field, which getEntity casts back to Segment.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.model.purpose.Segment;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * セグメント参照コントローラ
 */
public class TSegmentReferenceController extends TReferenceController {

	/**
	 * コンストラクタ
	 * 
	 * @param field 参照コンポーネント
	 */
	public TSegmentReferenceController(TReference field) {
		super(field);
	}

	/**
	 * An empty code clears the entity and the name, then passes. A known code fills in the name.
	 * An unknown code fails only when checkExist is set, and only after a message is shown, the
	 * code box takes focus again and its old text is cleared.
	 */
	public boolean code_Verify(JComponent comp) {

		if (Util.isNullOrEmpty(field.getCode())) {
			entity = null;
			field.name.setText(null);
			return true;
		}

		// beanを取得
		entity = getInputtedEntity();

		// beanが指定のコードとして存在する場合
		if (entity != null) {
			field.name.setText(getEntity().getNames());
			return true;
		} else {
			field.name.setText(null);

			// 存在チェックをしない場合
			if (!checkExist) {
				return true;
			}

			showMessage(field, "I00123");
			field.code.requestFocus();
			field.code.clearOldText();

			return false;
		}
	}

	public void btn_Click() {
		try {
			dialog = createDialog();
			// A new dialog is built on every click, so listeners are added again to each new
			// instance.
			dialog.setShow3rdColumn(show3rdColumn);

			// リスナ登録
			addDialogEvent();

			// 一覧の初期表示
			btnSearch_Click();

			// 処理開始
			dialog.setModal(true);
			// On a modal dialog, setVisible blocks until the dialog closes, which is why the table
			// is filled before this call.
			dialog.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	public void btnSearch_Click() {
		try {
			dialog.btnSettle.setEnabled(false);

			// 以前の検索結果を消去
			dialog.tbl.removeRow();

			List<Segment> list = getList();

			// An empty list shows a message and leaves settle disabled.
			if (list == null || list.isEmpty()) {
				showMessage(dialog, "I00051");
				return;
			}

			for (Segment bean : list) {
				// The value order matches the bean, code and names columns that createDialog adds.
				dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getNames() });
			}

			dialog.btnSettle.setEnabled(true);
			dialog.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	public void btnSettle_Click() {
		try {
			// With no selection, the field is left as it was, but the dialog still closes and the
			// callbacks still fire with false.
			entity = getSelectedEntity();

			if (entity != null) {
				field.code.setText(getEntity().getCode());
				field.name.setText(getEntity().getNames());

				field.code.pushOldText();
			}

			dialog.setVisible(false);
			dialog.dispose();

			field.code.requestFocus();

			// Each listener gets after(), then after(boolean), then afterVerify(boolean), and both
			// flags are true only when a bean was settled.
			if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
				for (TCallBackListener callbackEvent : callBackListenerList) {
					callbackEvent.after();
					callbackEvent.after(entity != null);
					callbackEvent.afterVerify(entity != null);
				}
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力内容からbeanを取得
	 * 
	 * @return bean
	 */
	protected Segment getInputtedEntity() {

		try {

			if (Util.isNullOrEmpty(field.getCode())) {
				return null;
			}

			// A code with no matching UseGroup gives null, which code_Verify treats as an unknown
			// code.
			UseGroup useGroup = UseGroup.getUseGroup(field.getCode());

			if (useGroup == null) {
				return null;
			}

			return toSegment(useGroup);

		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	/**
	 * 入力値からbeanを取得
	 * 
	 * @param useGroup
	 * @return セグメントオブジェクト
	 */
	protected Segment toSegment(UseGroup useGroup) {

		if (useGroup == null) {
			return null;
		}

		Segment segment = new Segment();
		// Built the same way as in the optional selector controller: the integer value becomes the
		// code, and the translated name goes into both name fields.
		segment.setCode(Integer.toString(useGroup.value));
		segment.setName(getWord(UseGroup.getName(useGroup)));
		segment.setNames(getWord(UseGroup.getName(useGroup)));

		return segment;
	}

	/**
	 * セグメント群取得
	 * 
	 * @return セグメント群
	 */
	protected List<Segment> getList() {
		try {
			List<Segment> list = new ArrayList<Segment>();

			for (UseGroup em : UseGroup.values()) {
				Segment bean = toSegment(em);
				list.add(bean);
			}

			return list;
		} catch (Exception e) {
			errorHandler(e);
		}

		return null;
	}

	/**
	 * ダイアログで選択したbeanを返す
	 * 
	 * @return bean
	 */
	protected Segment getSelectedEntity() {
		// Reads the bean from the highlighted row's bean column instead of rebuilding it from the
		// code.
		return (Segment) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
	}

	public String getDialogCaption() {
		return "C00478"; // セグメント
	}

	/**
	 * テーブルキー値取得
	 * 
	 * @return テーブルキー値
	 */
	@Override
	public String getTableKeyName() {
		// The key is the field's simple class name followed by the user code, e.g.
		// TSegmentReference with user code U1 gives TSegmentReferenceU1, so each user gets a
		// separate key.
		return field.getClass().getSimpleName() + getUser().getCode();
	}

	public String getButtonCaption() {
		return "C00478"; // セグメント
	}

	/**
	 * 内部bean取得
	 * 
	 * @return 内部bean
	 */
	@Override
	public Segment getEntity() {
		return (Segment) super.getEntity();
	}

	/**
	 * 内部のbeanをセットする
	 * 
	 * @param bean 内部のbean
	 */
	public void setEntity(Segment bean) {

		// A null bean clears the field through clear() instead of setting empty text.
		if (bean == null) {
			clear();
			return;
		}

		field.code.setText(bean.getCode());
		field.name.setText(bean.getNames());
		this.entity = bean;
	}

	/**
	 * Builds a bean from the text now in the field without checking it against UseGroup.
	 */
	public Object getUnspecifiedEntity() {
		Segment bean = new Segment();
		bean.setCode(field.code.getText());
		bean.setNames(field.name.getText());
		return bean;
	}

	public TReferable createEntity() {
		return new Segment();
	}

	/**
	 * ダイアログ作成
	 * 
	 * @return ダイアログ
	 */
	protected TReferenceDialog createDialog() {

		// Overrides the dialog's table with bean, code, names and namek columns, keyed by
		// TReferenceDialog.SC.
		TReferenceDialog dialog = new TReferenceDialog(this) {

			@Override
			protected void initComponents() {
				super.initComponents();

				tbl = new TTable();
				tbl.getTableHeader().setReorderingAllowed(false);
				tbl.setTableKeyName(controller.getTableKeyName());

				tbl.addColumn(SC.bean, "", -1);
				tbl.addColumn(SC.code, controller.getCodeCaption(), controller.getCodeColumnSize());
				tbl.addColumn(SC.names, controller.getNamesCaption(), controller.getNamesColumnSize(), controller
					.getNamesColumnAlignment());
				tbl.addColumn(SC.namek, "", -1, false);

			}
		};

		// The search inputs are hidden because btn_Click loads the full list once, when the dialog
		// opens.
		dialog.btnSearch.setVisible(false);
		dialog.code.setVisible(false);
		dialog.names.setVisible(false);
		dialog.namek.setVisible(false);

		return dialog;
	}

	/**
	 * テーブルの「名称」列のサイズ
	 * 
	 * @return テーブルの「名称」列のサイズ
	 */
	@Override
	public int getNamesColumnSize() {
		// createDialog reads this value to set the width of the names column.
		return 320;
	}

}
