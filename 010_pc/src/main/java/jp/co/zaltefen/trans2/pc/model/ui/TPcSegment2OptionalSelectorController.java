/*
 * Drives a dialog for picking any number of second-segment records. init creates a condition tied
 * to the logged-in company. refresh fetches matching records through request and lists them as
 * candidates. The select and cancel handlers move rows between the candidate and selected tables.
 * Settle fills the field's combo with "code name" items and hides the dialog. Both tables keep
 * code, name and the record object per row, and the selected table is what getEntities and
 * getCodeList later read.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorController;
import jp.co.zaltefen.trans2.common.gui.TOptionalSelectorDialog;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.segment.Segment2;
import jp.co.zaltefen.trans2.pc.model.segment.Segment2Manager;
import jp.co.zaltefen.trans2.pc.model.segment.Segment2SearchCondition;
import jp.co.zaltefen.trans2.pc.ui.PCLoginInfo;

/**
 * Controller for TPcSegment2OptionalSelector; condition is null until init runs.
 */
public class TPcSegment2OptionalSelectorController extends TOptionalSelectorController {

	/** 検索条件 */
	protected Segment2SearchCondition condition;

	/**
	 * コンストラクタ
	 *
	 * @param field
	 */
	public TPcSegment2OptionalSelectorController(TPcSegment2OptionalSelector field) {
		super(field);
	}

	@Override
	protected void init() {
		// Base initialisation comes before the condition is built; subclasses swap the condition
		// type through createSearchCondition.
		super.init();

		initSearchCondition();
	}

	/**
	 * 検索条件の生成<br>
	 * 継承先でSearchConditionを変更する場合はこちらをオーバライド
	 *
	 * @return 検索条件
	 */
	protected Segment2SearchCondition createSearchCondition() {
		return new Segment2SearchCondition();
	}

	/**
	 * 参照インスタンスの設定
	 */
	protected void initSearchCondition() {
		condition = createSearchCondition();
		// Each new condition carries the logged-in company's code; a condition passed to
		// setCondition is used as is.
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
	}

	/**
	 * テーブルの初期化
	 */
	protected void initTable() {

		// 会計設定
		PcAccountConfig conf = PCLoginInfo.getPcAccountConfig();
		// Headers join the configured segment name with a word, so "Area" yields "Area" plus the
		// code word and "Area" plus the name word.
		String segment2Name = conf.getSegment2Name(); // セグメント２名
		String codeWord = segment2Name + getWord("C00174"); // コード
		String nameWord = segment2Name + getWord("C00548"); // 名称

		// テーブルの初期化
		dialog.tblList.addColumn(TPcSegment2OptionalSelectorDialog.SC.code, codeWord, 100);
		dialog.tblList.addColumn(TPcSegment2OptionalSelectorDialog.SC.names, nameWord, 200);
		// The third column stores the Segment2 object under an empty header; both tables share
		// this layout so rows move between them intact.
		dialog.tblList.addColumn(TPcSegment2OptionalSelectorDialog.SC.entity, "", -1);

		// テーブルの初期化
		dialog.tblSelectedList.addColumn(TPcSegment2OptionalSelectorDialog.SC.code, codeWord, 100);
		dialog.tblSelectedList.addColumn(TPcSegment2OptionalSelectorDialog.SC.names, nameWord, 200);
		dialog.tblSelectedList.addColumn(TPcSegment2OptionalSelectorDialog.SC.entity, "", -1);
	}

	protected String getDialogCaption() {
		String segment2Name = PCLoginInfo.getPcAccountConfig().getSegment2Name(); // セグメント２名
		// Caption is the segment name plus the selection word.
		return segment2Name + getWord("C00324"); // 選択
	}

	/**
	 * 表示中の情報を全てクリア
	 */
	public void refresh() {
		try {
			// Settle is enabled again only after at least one record is loaded.
			dialog.btnSettle.setEnabled(false);
			dialog.tblSelectedList.removeRow();
			dialog.tblList.removeRow();

			// Clearing the combo here drops any earlier confirmed choice; it stays disabled until
			// settle.
			field.cbo.removeAllItems();
			field.cbo.setEnabled(false);

			// エンティティ取得
			List<Segment2> list = getList(getCondition());

			// A failed fetch (null from getList) and an empty result both leave empty tables and
			// no selection.
			if (list == null || list.isEmpty()) return;

			for (Segment2 bean : list) {
				dialog.tblList.addRow(new Object[] { bean.getCode(), bean.getNames(), bean });
			}

			// The select-first-row call after this needs at least one row, which the loop
			// guarantees.
			dialog.btnSettle.setEnabled(true);

			// リストの先頭を選択
			dialog.tblList.setRowSelectionInterval(0, 0);
		} catch (Exception e) {
			// Exceptions go to errorHandler; steps already done are not undone.
			errorHandler(e);
		}
	}

	/**
	 * エンティティリスト取得
	 *
	 * @param condition
	 * @return エンティティリスト
	 */
	protected List<Segment2> getList(Segment2SearchCondition condition) {
		try {
			// Calls the "get" operation of the manager class with the condition; the unchecked
			// cast assumes Segment2 elements.
			List<Segment2> list = (List) request(getModelClass(), "get", new Object[] { condition });
			return list;
		} catch (Exception e) {
			errorHandler(e);
		}
		// Only reached after an exception, so callers read null as a failed fetch.
		return null;
	}

	/**
	 * リクエストモデルを返す
	 *
	 * @return リクエストモデル
	 */
	protected Class getModelClass() {
		// Override to direct the request to another manager class.
		return Segment2Manager.class;
	}

	/**
	 * 参照エンティティの抽出条件を返す
	 *
	 * @return condition
	 */
	public Segment2SearchCondition getCondition() {
		return condition;
	}

	/**
	 * 参照エンティティの抽出条件を設定
	 *
	 * @param condition
	 */
	public void setCondition(Segment2SearchCondition condition) {
		// The next refresh uses this condition as given, company code included or not.
		this.condition = condition;
	}

	/**
	 * 「選択」押下時
	 */
	protected void btnTableSelect_Click() {

		// 選択
		int[] selecteds = dialog.tblList.getSelectedRows();

		// Selected candidates are copied with their entity first and removed only after the loop,
		// since earlier removal would shift the indices in selecteds.
		for (int i = 0; i < selecteds.length; i++) {

			String code = (String) dialog.tblList.getRowValueAt(selecteds[i], TPcSegment2OptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblList.getRowValueAt(selecteds[i], TPcSegment2OptionalSelectorDialog.SC.names);
			Segment2 ma = (Segment2) dialog.tblList.getRowValueAt(selecteds[i], TPcSegment2OptionalSelectorDialog.SC.entity);

			// 選択リストへコピー
			dialog.tblSelectedList.addRow(new Object[] { code, names, ma });
		}

		// 候補リストから削除
		dialog.tblList.removeSelectedRows();
	}

	/**
	 * 「キャンセル」押下時
	 */
	protected void btnTableCancel_Click() {

		// 選択
		int[] selecteds = dialog.tblSelectedList.getSelectedRows();

		// Rows go back to the end of the candidate table before they are dropped from the selected
		// table.
		for (int i = 0; i < selecteds.length; i++) {

			// コード
			String code = (String) dialog.tblSelectedList.getRowValueAt(selecteds[i], TPcSegment2OptionalSelectorDialog.SC.code);
			String names = (String) dialog.tblSelectedList.getRowValueAt(selecteds[i], TPcSegment2OptionalSelectorDialog.SC.names);
			Segment2 ma = (Segment2) dialog.tblSelectedList.getRowValueAt(selecteds[i], TPcSegment2OptionalSelectorDialog.SC.entity);

			// 候補リストへコピー
			dialog.tblList.addRow(new Object[] { code, names, ma });
		}

		// 選択リストから削除
		dialog.tblSelectedList.removeSelectedRows();
	}

	@Override
	protected TOptionalSelectorDialog getSelectorDialog() {
		// A fresh dialog per call, parented to the field's frame, with true as the mordal flag.
		return new TPcSegment2OptionalSelectorDialog(field.getParentFrame(), true);
	}

	/**
	 * No start work; loading happens in refresh.
	 */
	public void start() {
		// 処理なし
	}

	/**
	 * 確定ボタン押下時
	 */
	protected void btnSettle_Click() {
		// The combo is rebuilt every time; an empty selected table leaves it empty and disabled.
		field.cbo.removeAllItems();

		List<Segment2> list = new ArrayList<Segment2>();

		for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
			// Only code and name are copied; getEntities still returns the stored entity from the
			// table.
			Segment2 management2 = new Segment2();
			management2.setCode((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.code));
			management2.setNames((String) dialog.tblSelectedList.getRowValueAt(i, TOptionalSelector.SC.names));

			list.add(management2);
		}

		// コンボボックスに表示
		for (Segment2 management2 : list) {
			// Code "200" with name "East" shows as "200 East".
			field.cbo.addItem(management2.getCode() + " " + management2.getNames());
		}

		field.cbo.setEnabled(field.cbo.getItemCount() > 0);
		// The dialog is only hidden, so its selected table still backs getEntities and
		// getCodeList.
		dialog.setVisible(false);
	}

	/**
	 * 選択されているエンティティ群を取得
	 *
	 * @return 選択されているエンティティ群を取得
	 */
	@SuppressWarnings("unchecked")
	public List<Segment2> getEntities() {

		List<Segment2> list = new ArrayList<Segment2>();
		// With no dialog yet, an empty list is returned instead of null.
		if (dialog != null) {
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				Segment2 ma = (Segment2) dialog.tblSelectedList.getRowValueAt(i, TPcSegment2OptionalSelectorDialog.SC.entity);
				list.add(ma);
			}
			return list;
		}

		return list;
	}

	/**
	 * 選択されているコード群を取得
	 *
	 * @return 選択されているコード群を取得
	 */
	@SuppressWarnings("unchecked")
	public List<String> getCodeList() {

		List<String> list = new ArrayList<String>();
		if (dialog != null) {
			// Codes are read from the stored entities, in row order.
			for (int i = 0; i < dialog.tblSelectedList.getRowCount(); i++) {
				Segment2 ma = (Segment2) dialog.tblSelectedList.getRowValueAt(i, TPcSegment2OptionalSelectorDialog.SC.entity);
				list.add(ma.getCode());
			}
			return list;
		}

		return list;
	}

}
