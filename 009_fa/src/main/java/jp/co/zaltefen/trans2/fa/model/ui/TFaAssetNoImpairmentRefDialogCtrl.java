/*
 * Drives a dialog that lists fixed assets, either one asset per row or one asset group per row,
 * and hands the assets chosen from one row back to the caller. The constructor stores the dialog
 * and the shared FaControll, then init resets the dialog to single-asset mode. btnSearch_Click
 * builds a search condition from the dialog's inputs, fetches through getFa, and fills the table
 * via getConvertedToVectorData and setDataList. btnSettle_Click re-queries from the current row,
 * narrows the result to the latest trade and hides the dialog, after which the caller reads
 * getSelectedFaList.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetNoImpairmentRefDialog.SC;

/**
 * 減損参照ダイアログコントローラ
 * 
 */
public class TFaAssetNoImpairmentRefDialogCtrl extends TController {

	/** ダイアログ */
	protected TFaAssetNoImpairmentRefDialog dialog;

	/** 減損選択分 */
	protected List<Fa> selectedFaList = null;

	/** 固定資産マスタ画面と共有 */
	protected FaControll faControl;

	/**
	 * 
	 * @param dialog TFaAssetNoImpairmentRefDialog
	 * @param faControl 固定資産マスタ画面と共有するデータ
	 */
	public TFaAssetNoImpairmentRefDialogCtrl(TFaAssetNoImpairmentRefDialog dialog, FaControll faControl) {
		this.dialog = dialog;
		this.faControl = faControl;
		init();
	}

	/**
	 * 初期化
	 */
	public void init() {
		// Cleared here and overwritten by each settle; cancelling leaves whatever an earlier
		// settle stored.
		selectedFaList = null;
		dialog.btnSettle.setEnabled(false);
		rdoOne_Click();
	}

	/**
	 * 検索ボタン
	 */
	public void btnSearch_Click() {
		try {
			// The table is emptied first so that a failed or empty search never leaves earlier
			// rows selectable.
			setDataList(new Vector<Vector>());

			FaSearchConditon condition = new FaSearchConditon();
			condition.setKaiCode(getLoginUserCompanyCode());
			condition.setImpairmentDate(dialog.impairmentDate.getValue());
			// The asset number, sub number and group prefixes are sent in both modes; the radio
			// handlers blank the hidden fields so that they add no filter.
			condition.setAssetNoFront(dialog.assetNo.getText());
			condition.setAssetSubNoFront(dialog.assetSubNo.getText());

			// The same text box matches asset names in single mode and group names in group mode.
			if (dialog.rdoOne.isSelected()) {
				condition.setGroupByAssetGroup(false);
				condition.setAssetNameLike(dialog.txtNamek.getText());
			} else {
				condition.setGroupByAssetGroup(true);
				condition.setAssetGroupNamesLike(dialog.txtNamek.getText());
			}
			condition.setAssetGroupFront(dialog.assetGroup.getText());
			// 減損固定のみ
			condition.addCurrentTradeKbn(6);
			condition.setDepr(false);
			condition.setBookNo(dialog.cmboBook.getSelectedBookNo());
			condition.setNendoBefore(faControl.getFISCALYEAR());

			List<Fa> list = getFa(condition);
			// A null result and an empty result are handled alike: warning W00100 is shown and
			// settle stays disabled.
			if (list == null || list.isEmpty()) {
				super.showMessage(dialog, "W00100", new Object[] { "" });
				dialog.btnSettle.setEnabled(false);
				return;
			}

			setDataList(getConvertedToVectorData(list));
			// Selecting row 0 ensures there is a current row, which btnSettle_Click reads without
			// checking.
			dialog.ss.setRowSelection(0, 0);
			dialog.ss.setCurrentCell(0, 0);
			dialog.btnSettle.setEnabled(true);
		} catch (Exception e) {
			errorHandler(dialog, "E00009");
		}
	}

	/**
	 * 決定ボタン
	 */
	public void btnSettle_Click() {
		try {
			TableDataModel modelDetails = dialog.ss.getDataSource();
			FaSearchConditon condition = new FaSearchConditon();
			condition.setKaiCode(getLoginUserCompanyCode());
			// In single mode the hidden assetNo and assetSubNo columns identify the asset; in
			// group mode the code column holds the group code, as getConvertedToVectorData fills
			// it.
			if (dialog.rdoOne.isSelected()) {
				condition.setAssetNo((String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
						SC.assetNo.ordinal()));
				condition.setAssetSubNo((String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
						SC.assetSubNo.ordinal()));
			} else {
				condition.setAssetGroup((String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
						SC.code.ordinal()));
			}
			condition.setBookNo(dialog.cmboBook.getSelectedBookNo());
			condition.setDepr(false);
			condition.setNendoBefore(faControl.getFISCALYEAR());
			selectedFaList = getFa(condition);

			// 取引番号が最大のものを採用
			if (selectedFaList != null && !selectedFaList.isEmpty()) {
				// The highest trade number is found with String.compareTo, which compares text, so
				// "000012" beats "000009". The first element compared with itself gives 0 and
				// changes nothing.
				String tradeNo = selectedFaList.get(0).getFaBookByBookNo(dialog.cmboBook.getSelectedBookNo()).getCurrentTrade().getTRADE_NO();
				// The group code is taken from the same asset as the winning trade number, so the
				// re-search targets that asset's group.
				String assetGroup = selectedFaList.get(0).getBase().getAssetGroup().getASSET_GRP_CODE();
				for (Fa bean : selectedFaList) {
					if (tradeNo.compareTo(bean.getFaBookByBookNo(dialog.cmboBook.getSelectedBookNo()).getCurrentTrade().getTRADE_NO()) < 0) {
						tradeNo = bean.getFaBookByBookNo(dialog.cmboBook.getSelectedBookNo()).getCurrentTrade().getTRADE_NO();
						assetGroup = bean.getBase().getAssetGroup().getASSET_GRP_CODE();
					}
				}

				// 採用した一括コードと取引番号で再検索
				condition = new FaSearchConditon();
				// This second condition carries only company, group, trade number and fiscal year,
				// with no book or depr flag, and its result replaces the first list.
				condition.setKaiCode(getLoginUserCompanyCode());
				condition.setAssetGroup(assetGroup);
				condition.setExistsTradeNo(tradeNo);
				condition.setNendoBefore(faControl.getFISCALYEAR());
				selectedFaList = getFa(condition);
			}

			// The dialog is hidden only on success; after an exception it stays open.
			dialog.setVisible(false);
		} catch (Exception e) {
			errorHandler(dialog, "E00009");
		}
	}

	/**
	 * キャンセルボタン
	 */
	public void btnCancel_Click() {
		dialog.setVisible(false);
	}

	/**
	 * 資産番号を選択時
	 */
	public void rdoOne_Click() {
		dialog.initSpreadSheet();
		dialog.assetGroup.setVisible(false);
		dialog.assetNo.setVisible(true);
		dialog.assetSubNo.setVisible(true);
		// The group field is blanked because btnSearch_Click still sends its text as a group
		// prefix.
		dialog.assetGroup.setText("");
		dialog.txtNamek.setText("");
		dialog.btnSettle.setEnabled(false);

		// pack resizes the dialog to fit the changed set of visible fields.
		dialog.pack();
	}

	/**
	 * 一括を選択時
	 */
	public void rdoGroup_Click() {
		dialog.initSpreadSheetGroup();
		dialog.assetGroup.setVisible(true);
		dialog.assetNo.setVisible(false);
		dialog.assetSubNo.setVisible(false);
		// These fields are blanked for the same reason, because the search reads them in both
		// modes.
		dialog.assetNo.setText("");
		dialog.assetSubNo.setText("");
		dialog.txtNamek.setText("");
		dialog.btnSettle.setEnabled(false);

		dialog.pack();
	}

	/**
	 * データをベクターに変換
	 * 
	 * @param list
	 * @return Vector データリスト
	 */
	protected Vector<Vector> getConvertedToVectorData(List<Fa> list) {

		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {
			Fa bean = list.get(row);
			// Each row is a Vector indexed by SC ordinal. Vector.add(int, E) throws when the index
			// exceeds the current size, so these adds must run in ascending ordinal order starting
			// from 0.
			Vector<String> rowData = new Vector<String>();

			// 減損日
			rowData.add(SC.impairmentDate.ordinal(), DateUtil.toYMDString(bean.getFaBookByBookNo(dialog.cmboBook.getSelectedBookNo()).getCurrentTrade()
					.getTRANSACT_DATE()));
			// In single mode the code is the asset number and sub number joined by a hyphen, so
			// 1234 and 1 give "1234-1".
			if (dialog.rdoOne.isSelected()) {
				// コード・名称
				rowData.add(SC.code.ordinal(), bean.getBase().getASSET_NO() + "-" + bean.getBase().getASSET_SUB_NO());
				rowData.add(SC.names.ordinal(), bean.getBase().getASSET_NAME());
			} else {
				// 一括コード・名称
				rowData.add(SC.code.ordinal(), bean.getBase().getAssetGroup().getASSET_GRP_CODE());
				rowData.add(SC.names.ordinal(), bean.getBase().getAssetGroup().getASSET_GRP_NAME_S());
			}
			// 非表示項目
			rowData.add(SC.assetNo.ordinal(), bean.getBase().getASSET_NO());
			// The numbers are also kept in separate hidden columns so that btnSettle_Click can
			// read them without splitting the code text.
			rowData.add(SC.assetSubNo.ordinal(), bean.getBase().getASSET_SUB_NO());

			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * データモデルの作成
	 * 
	 * @param cells データリスト
	 */
	protected void setDataList(Vector<Vector> cells) {

		JCVectorDataSource ds = new JCVectorDataSource();

		// The column count comes from the SC enum, so every row must supply one cell for each
		// constant.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		dialog.ss.setDataSource(ds);
	}

	/**
	 * 資産一覧取得
	 * 
	 * @param condition
	 * @return FA リスト
	 * @throws Exception
	 */
	protected List<Fa> getFa(FaSearchConditon condition) throws Exception {
		// Passes the condition as the only argument of FaManager's getFa through the base
		// controller's request; exceptions go back to the button handlers.
		List<Fa> list = (List) request(FaManager.class, "getFa", new Object[] { condition });
		return list;
	}

	/**
	 * 減損選択分の返却
	 * 
	 * @return selectedFaList 選択した資産リスト。
	 */
	public List<Fa> getSelectedFaList() {
		return selectedFaList;
	}

	/**
	 * 帳簿変更時に実行
	 */
	public void changeBookNo() {
		// The rows show trade dates from the previous book, so the table is rebuilt and settle
		// stays disabled until a new search.
		dialog.initSpreadSheet();
		dialog.btnSettle.setEnabled(false);
		dialog.pack();
	}
}
