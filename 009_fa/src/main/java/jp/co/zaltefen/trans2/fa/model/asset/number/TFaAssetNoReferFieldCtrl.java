/*
 * Controller behind an asset-number lookup field. btnSearch_Click copies the reference dialog's
 * three text boxes into the shared condition, fetches FaBaseDtl rows through
 * request(FaBaseDtlDao.class, "getData", ...) and loads them into the dialog table.
 * btnSettle_Click then writes the chosen row back into the parent field. verifyAsset and
 * verifySubAsset each look up one record for the typed values and record their outcome in
 * inputVerifyCommitAsset and inputVerifyCommitSubAsset. When inputVerify is on, verifySubAsset
 * refuses to run until the asset check has committed. The condition carries the login company code
 * set in the constructor, and both the list search and the single-record lookups read it.
 */
package jp.co.zaltefen.trans2.fa.model.asset.number;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.util.gui.TRefDialog;
import jp.co.zaltefen.trans2.fa.model.util.gui.TRefDialogCtrl;

/**
 * 資産番号検索Fieldコントローラ
 */
public class TFaAssetNoReferFieldCtrl extends TRefDialogCtrl {

	/** 親Field */
	protected TFaAssetNoReferField field;

	/** 検索条件 */
	protected FaSearchConditon condition;

	/** 1件 */
	protected FaBaseDtl bean;
	
	/** 資産番号　確定済フラグ */
	protected boolean inputVerifyCommitAsset = true;

	/** 空生番号　確定済フラグ */
	protected boolean inputVerifyCommitSubAsset = true;

	/** 資産番号のみフラグ */
	protected boolean onlyAsset = false;
    
    /** 独自存在チェック */
    protected boolean verifyTrueAsset = true;
    
    /** 独自存在チェック(副番) */
    protected boolean verifySubAsset = true;
    
	/**
	 * コントローラ
	 * 
	 * @param field
	 */
	public TFaAssetNoReferFieldCtrl(TFaAssetNoReferField field) {
		// The condition must exist before any search or check runs, because all of them read the
		// company code from it.
		this.field = field;
		// Searc条件を新規化
		initCondition();
	}

	/**
	 * 検索ボタンアクション
	 */
	@Override
	public void btnSearch_Click() {
		// The no-argument click shows the warning message when nothing is found.
		btnSearch_Click(true);
	}

	/**
	 * 検索ボタンアクション
	 * 
	 * @param msgFlg 自動メッセージ表示フラグ
	 */
	@Override
	public void btnSearch_Click(boolean msgFlg) {
		// The list is cleared first, so an empty or failed search leaves no rows from a previous
		// search; any exception is reported as E00009 instead of being thrown.
		try {
			// 前回表示したリストをクリアする。
			setDataList(new Vector<Vector>());
			// 資産を取得する。

			// 資産番号
			condition.setAssetNoFront((String) dialog.txtCode.getValue());
			// 副番
			condition.setAssetSubNoFront((String) dialog.txtNames.getValue());
			// 品名
			condition.setAssetNameLike((String) dialog.txtNamek.getValue());

			// The inverse of onlyAsset is passed to the condition, so the asset-only mode changes
			// what the search asks for.
			condition.setAssetSub(!onlyAsset);
			List<FaBaseDtl> list = getFa(condition);

			// On a null or empty result the settle button is disabled, so no stale row can be
			// confirmed; W00100 is shown only when msgFlg is true.
			if (list == null || list.isEmpty()) {
				if (msgFlg) {
					super.showMessage(dialog, "W00100", "");
				}
				dialog.btnSettle.setEnabled(false);
				return;
			}

			// 資産をリストに表示する。
			setDataList(getConvertedToVectorData(list));
			// Row 0 is both selected and made current, so pressing settle at once reads the first
			// hit.
			dialog.ss.setRowSelection(0, 0);
			dialog.ss.setCurrentCell(0, 0);

			dialog.btnSettle.setEnabled(true);

		} catch (Exception e) {
			errorHandler(dialog, "E00009", new Object[0]);
		}
	}

	/**
	 * 資産選択ボタンアクション
	 */
	@Override
	public void btnSettle_Click() {
		// 選択行の資産を取得
		TableDataModel modelDetails = dialog.ss.getDataSource();
		// Values are read from the current row by SC ordinal, the same positions
		// getConvertedToVectorData used to store them.
		String assetNo = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
			TFaAssetNoRefDialog.SC.assetNo.ordinal());
		String assetSubNo = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
			TFaAssetNoRefDialog.SC.assetSubNo.ordinal());
		String assetName = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
			TFaAssetNoRefDialog.SC.assetName.ordinal());

		// 資産をPartにセットする。
		field.assetNoField.setValue(assetNo);
		// In asset-only mode only the number is written back; the sub-number and notice keep their
		// previous values.
		if (!onlyAsset) {
			field.assetSubNoField.setValue(assetSubNo);
			field.notice.setValue(assetName);
		}
		// 参照画面を非表示にする。
		dialog.setVisible(false);
		// 編集可能の場合
		if (field.assetNoField.isEditable()) {
			// Focus goes to the first editable field, number before sub-number; if neither is
			// editable, focus is not moved.
			field.assetNoField.requestFocus();
		} else if (field.assetSubNoField.isEditable()) {
			field.assetSubNoField.requestFocus();
		}
	}

	/**
	 * 資産のチェック。
	 * 
	 * @return true:チェックOK
	 */
	public boolean verifyAsset() {
		try {
			// The commit flag is cleared before any work, so a false return or an exception leaves
			// it false for verifySubAsset to see.
			inputVerifyCommitAsset = false;
			bean = null;
			// 資産番号を空の場合、該当なし
			if (Util.isNullOrEmpty(field.assetNoField.getValue())) {
				// An empty asset number counts as a passed check: the sub-number and notice are
				// blanked and the flag commits.
				field.assetSubNoField.setValue("");
				field.getNotice().setValue("");
				field.assetNoField.clearOldText();
				field.assetSubNoField.clearOldText();
				inputVerifyCommitAsset = true;
				return true;
			}

			// The lookup uses the condition's company code with both typed values, and the
			// sub-number may be empty here.
			bean = getOneFa(condition.getKaiCode(), field.assetNoField.getValue(),
				field.assetSubNoField.getValue());

			// A missing record fails with W01118 only when inputVerify and verifyTrueAsset are
			// both on; otherwise the flag commits whether or not a record exists.
			if (inputVerify && verifyTrueAsset) {
				if (bean == null) {
					field.getNotice().setValue("");
					super.showMessage(dialog, "W01118", "C00212"); // 該当資産明細がありません。

					field.assetNoField.requestFocus();
					return false;
				}
			} else {
				inputVerifyCommitAsset = true;
			}

			// 資産が存在する場合、資産の名称を表示する。
			if (bean != null) {
				// The asset name is shown only when a sub-number is also entered, so a number
				// alone leaves the notice unchanged.
				inputVerifyCommitAsset = true;
				if (!Util.isNullOrEmpty(field.assetSubNoField.getValue())) {
					field.getNotice().setValue(bean.getASSET_NAME());
					field.assetNoField.requestFocus();
				}
			} else {
				// This branch is reached only with verification off, so a missing record still
				// returns true and only blanks the notice.
				field.getNotice().setValue("");
				field.assetNoField.requestFocus();
			}

			return true;
		} catch (Exception e) {
			// Errors report E00009 and return false, with the commit flag still false.
			errorHandler(dialog, "E00009", new Object[0]);
			return false;
		}
	}

	/**
	 * 空生番号のチェック。
	 * 
	 * @return true:チェックOK
	 */
	public boolean verifySubAsset() {
		try {
			// The same clear-first pattern applies here: only the success paths set the flag back
			// to true.
			inputVerifyCommitSubAsset = false;
			bean = null;
			// 資産番号が未確定の場合、資産番号へ戻る
			if (inputVerify && !inputVerifyCommitAsset) {
				field.assetNoField.requestFocus();
				return false;
			}

			// 空生番号が空の場合、または入力チェックなしか資産番号が入力不可(自動採番)で資産番号が空の場合、該当なし
			if (((!inputVerify || !field.assetNoField.isEditable()) && Util.isNullOrEmpty(field.assetNoField.getValue())) || Util.isNullOrEmpty(field.assetSubNoField.getValue())) {
				field.getNotice().setValue("");
				field.assetNoField.clearOldText();
				field.assetSubNoField.clearOldText();
				inputVerifyCommitSubAsset = true;
				return true;
			}
			// 資産番号を空の場合、該当なし
			if (Util.isNullOrEmpty(field.assetNoField.getValue())) {
				field.getNotice().setValue("");
				if (inputVerify) {
					// 入力情報が不足しているため…
					super.showMessage(dialog, "I00037", "C10585");
					field.assetNoField.requestFocus();
					return false;
				}
			}

			// 資産存在チェック
			bean = getOneFa(condition.getKaiCode(), field.assetNoField.getValue(),
				field.assetSubNoField.getValue());

			// This mirrors verifyAsset, gated by verifySubAsset instead of verifyTrueAsset.
			if (inputVerify && verifySubAsset) {
				if (bean == null) {
					field.getNotice().setValue("");
					super.showMessage(dialog, "W01118", "C00212"); // 該当資産明細がありません。

					field.assetSubNoField.requestFocus();
					return false;
				}
			} else {
				inputVerifyCommitSubAsset = true;
			}

			// 資産が存在する場合、資産の名称を表示する。
			if (bean != null) {
				// Focus stays on the sub-number field in both outcomes, unlike verifyAsset, which
				// returns it to the number field.
				inputVerifyCommitSubAsset = true;
				if (!Util.isNullOrEmpty(field.assetSubNoField.getValue())) {
					field.getNotice().setValue(bean.getASSET_NAME());
					field.assetSubNoField.requestFocus();
				}
			} else {
				field.getNotice().setValue("");
				field.assetSubNoField.requestFocus();
			}

			return true;
		} catch (Exception e) {
			// Errors report E00009 and return false, leaving inputVerifyCommitSubAsset false.
			errorHandler(dialog, "E00009", new Object[0]);
			return false;
		}
	}

	/**
	 * 資産番号でSpace押して、選択する。
	 * 
	 * @param e
	 */
	public void assetNoField_keyPressed(KeyEvent e) {
		// Space opens the dialog only on an editable field; the current text is handed over
		// through setCode before showDialog.
		if (field.assetNoField.isEditable() && e.getKeyCode() == KeyEvent.VK_SPACE) {
			// 選択を解除し、参照画面を表示する。
			field.assetNoField.getField().select(0, 0);
			setCode(field.assetNoField.getValue());
			showDialog();
		}
	}

	/**
	 * 副番でSpace押して、選択する。
	 * 
	 * @param e
	 */
	public void assetSubNoField_keyPressed(KeyEvent e) {
		if (field.assetSubNoField.isEditable() && e.getKeyCode() == KeyEvent.VK_SPACE) {
			// 選択を解除し、参照画面を表示する。
			field.assetSubNoField.getField().select(0, 0);
			// The sub-number's text, not the asset number's, becomes the dialog's starting code.
			setCode(field.assetSubNoField.getValue());
			showDialog();
		}
	}

	/**
	 * ダイアログ取得
	 * 
	 * @return TFaAssetNoRefDialog
	 */
	@Override
	public TRefDialog getDialog() {

		// A parent frame is preferred; the parent dialog is used only when the field reports no
		// frame. Either way the dialog is created modal.
		if (getParentFrame() != null) {
			return new TFaAssetNoRefDialog(getParentFrame(), true, this);
		}
		return new TFaAssetNoRefDialog(getParentDialog(), true, this);
	}

	/**
	 * 親フレーム取得
	 * 
	 * @return parent
	 */
	protected Frame getParentFrame() {
		return field.getParentFrame();
	}

	/**
	 * 親ダイアログ取得
	 * 
	 * @return parent
	 */
	protected Dialog getParentDialog() {
		return field.getParentDialog();
	}

	/**
	 * 自動採番用編集可設定
	 */
	public void setEditableAuto() {
		// After both fields apply the auto-numbering rule, the lookup button stays enabled if
		// either field is still editable.
		field.assetNoField.setEditableAuto();
		field.assetSubNoField.setEditableAuto();
		field.button.setEnabled(field.assetNoField.isEditable() || field.assetSubNoField.isEditable());
	}

	/**
	 * 取得データをリストに変換
	 * 
	 * @param list
	 * @return Vector<Vector>
	 */
	@SuppressWarnings("unchecked")
	protected Vector<Vector> getConvertedToVectorData(List<FaBaseDtl> list) {

		// Each FaBaseDtl becomes one inner Vector, and cells index n holds list element n.
		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {

			// Each Vector.add(index, value) needs index no greater than the row's current size, so
			// the SC ordinals must suit this insertion order. The unit column joins number and
			// sub-number, e.g. "A100" and "01" give "A100-01".
			FaBaseDtl FaBaseDtl = list.get(row);

			Vector rowData = new Vector();

			// 資産番号(Unit)
			rowData.add(TFaAssetNoRefDialog.SC.assetNoUnit.ordinal(), FaBaseDtl.getASSET_NO() + "-"
				+ FaBaseDtl.getASSET_SUB_NO());

			// 品名
			rowData.add(TFaAssetNoRefDialog.SC.assetName.ordinal(), FaBaseDtl.getASSET_NAME());

			// 資産番号
			rowData.add(TFaAssetNoRefDialog.SC.assetNo.ordinal(), FaBaseDtl.getASSET_NO());

			// 副番
			rowData.add(TFaAssetNoRefDialog.SC.assetSubNo.ordinal(), FaBaseDtl.getASSET_SUB_NO());

			// Because row always equals the current size of cells, this appends.
			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * 資産リストセット
	 * 
	 * @param cells
	 */
	protected void setDataList(Vector<Vector> cells) {
		// A fresh data source replaces the previous one on every call; the column count comes from
		// SC and the row count from cells.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(TFaAssetNoRefDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		dialog.ss.setDataSource(ds);
	}

	/**
	 * @return field
	 */
	public TFaAssetNoReferField getField() {
		return field;
	}

	/**
	 * リスト取得
	 * 
	 * @param searchCond 資産Search条件
	 * @return リスト
	 * @throws Exception errorHandler
	 */
	protected List<FaBaseDtl> getFa(FaSearchConditon searchCond) throws Exception {

		// The reply is cast unchecked, and a null reply is passed on to the caller.
		List<FaBaseDtl> list = (List<FaBaseDtl>) request(FaBaseDtlDao.class, "getData", searchCond);

		return list;
	}

	/**
	 * 資産番号から１件を取得
	 * 
	 * @param kaiCode
	 * @param assetNo
	 * @param assetSubNo
	 * @return 資産Bean
	 * @throws Exception errorHandler
	 */
	protected FaBaseDtl getOneFa(String kaiCode, String assetNo, String assetSubNo) throws Exception {

		// 資産Search条件
		FaSearchConditon searchCond = new FaSearchConditon();

		searchCond.setKaiCode(kaiCode);
		searchCond.setAssetNo(assetNo);
		searchCond.setAssetSubNo(assetSubNo);

		// Only the first match is returned, and null is returned when there are none, which the
		// verify methods treat as not found.
		List<FaBaseDtl> list = (List<FaBaseDtl>) request(FaBaseDtlDao.class, "getData", searchCond);

		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);
	}

	/**
	 * 条件の初期化
	 */
	protected void initCondition() {
		condition = new FaSearchConditon();
		// The company code of the logged-in user scopes every search and lookup.
		condition.setKaiCode(super.getLoginUserCompanyCode());
	}

	/**
	 * @return condition
	 */
	public FaSearchConditon getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 */
	public void setCondition(FaSearchConditon condition) {
		this.condition = condition;
	}

	/**
	 * @return inputVerifyCommitAsset
	 */
	public boolean isInputVerifyCommitAsset() {
		return inputVerifyCommitAsset;
	}

	/**
	 * @param inputVerifyCommitAsset セットする inputVerifyCommitAsset
	 */
	public void setInputVerifyCommitAsset(boolean inputVerifyCommitAsset) {
		// Setting this true lets verifySubAsset skip its asset-first gate.
		this.inputVerifyCommitAsset = inputVerifyCommitAsset;
	}

	/**
	 * @return inputVerifyCommitSubAsset
	 */
	public boolean isInputVerifyCommitSubAsset() {
		return inputVerifyCommitSubAsset;
	}

	/**
	 * @param inputVerifyCommitSubAsset セットする inputVerifyCommitSubAsset
	 */
	public void setInputVerifyCommitSubAsset(boolean inputVerifyCommitSubAsset) {
		this.inputVerifyCommitSubAsset = inputVerifyCommitSubAsset;
	}

	/**
	 * @return onlyAsset
	 */
	public boolean isOnlyAsset() {
		return onlyAsset;
	}

	/**
	 * @param onlyAsset セットする onlyAsset
	 */
	public void setOnlyAsset(boolean onlyAsset) {
		// This flag changes both what the search requests and which fields settle fills.
		this.onlyAsset = onlyAsset;
	}

    /**
     * @return verifySubAsset
     */
    public boolean isVerifySubAsset() {
        return verifySubAsset;
    }

    /**
     * @param verifySubAsset verifySubAsset
     */
    public void setVerifySubAsset(boolean verifySubAsset) {
        // When false, verifySubAsset accepts a sub-number that has no matching record.
        this.verifySubAsset = verifySubAsset;
    }

    /**
     * @return verifyTrueAsset
     */
    public boolean isVerifyTrueAsset() {
        return verifyTrueAsset;
    }

    /**
     * @param verifyTrueAsset verifyTrueAsset
     */
    public void setVerifyTrueAsset(boolean verifyTrueAsset) {
        // When false, verifyAsset accepts an asset number that has no matching record.
        this.verifyTrueAsset = verifyTrueAsset;
    }


}
